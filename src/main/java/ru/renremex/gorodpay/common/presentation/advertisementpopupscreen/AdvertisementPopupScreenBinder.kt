/*
 * Connects the popup's store to its fragment. Store labels arrive in handleLabel, and the two that
 * matter are sent again as view-level UiLabel values on labelSubject, which the fragment observes
 * after its view is created.
 */
package ru.renremex.gorodpay.common.presentation.advertisementpopupscreen

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import javax.inject.Inject
import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.AdvertisementPopupScreenStore
import ru.renremex.gorodpay.common.presentation.advertisementpopupscreen.AdvertisementPopupScreenView.UiLabel
import ru.renremex.gorodpay.navigation.FragmentRouter

class AdvertisementPopupScreenBinder @Inject constructor(
    @FragmentRouter(AdvertisementPopupScreenFragment::class)
    store: AdvertisementPopupScreenStore,
    dispatchers: DispatchersProvider,
) : SimpleBinder<AdvertisementPopupScreenStore.Intent, Any, AdvertisementPopupScreenStore.Label, AdvertisementPopupScreenView>(store, dispatchers) {

    /**
     * This is the only path from this binder to the fragment for close events; the fragment
     * observes it in onViewCreated.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    override fun handleLabel(label: AdvertisementPopupScreenStore.Label) {
        // Close and ButtonClicked map one-to-one. Any other label is dropped, so a new store label
        // reaches the fragment only if a branch is added here.
        when (label) {
            AdvertisementPopupScreenStore.Label.Close -> labelSubject.onNext(UiLabel.Close)
            AdvertisementPopupScreenStore.Label.ButtonClicked -> labelSubject.onNext(UiLabel.ActionButtonClicked)
            else -> Unit
        }
    }

}
