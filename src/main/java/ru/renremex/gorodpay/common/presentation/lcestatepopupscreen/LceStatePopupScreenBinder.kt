/*
 * Connects the popup screen store to its view and turns store labels into view-level UI labels.
 * Each label from the store passes through handleLabel and is pushed into labelSubject. The view
 * side consumes it from there.
 */
package ru.renremex.gorodpay.common.presentation.lcestatepopupscreen

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenStore
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

class LceStatePopupScreenBinder @Inject constructor(
    @FragmentRouter(clazz = LceStatePopupScreenFragment::class)
    store: LceStatePopupScreenStore,
    dispatchers: DispatchersProvider
) :
    SimpleBinder<LceStatePopupScreenStore.Intent, Any, LceStatePopupScreenStore.Label, LceStatePopupScreenView>(
        store, dispatchers
    ) {

    /**
     * A unicast subject, so one consumer is expected to collect these UI labels.
     */
    val labelSubject = UnicastSubject<LceStatePopupScreenView.UiLabel>()

    /**
     * ButtonClicked passes its isPrimary flag through unchanged. DismissDialog maps to a UI label
     * that carries no data.
     */
    override fun handleLabel(label: LceStatePopupScreenStore.Label) {
        when (label) {
            is LceStatePopupScreenStore.Label.ButtonClicked -> {
                labelSubject.onNext(
                    LceStatePopupScreenView.UiLabel.ActionButtonClicked(
                        label.isPrimary
                    )
                )
            }

            is LceStatePopupScreenStore.Label.DismissDialog -> {
                labelSubject.onNext(LceStatePopupScreenView.UiLabel.DismissDialog)
            }
        }
    }
}
