/*
 * Turns labels emitted by the confirm sheet store into UI labels that the fragment observes. The
 * store and dispatchers are handed to SimpleBinder, and only the label handling is added here.
 */
package ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.GpbConfirmBottomSheetStore
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

class GpbConfirmBottomSheetBinder @Inject constructor(
    @FragmentRouter(GpbConfirmBottomSheetFragment::class) store: GpbConfirmBottomSheetStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<GpbConfirmBottomSheetStore.Intent, Any, GpbConfirmBottomSheetStore.Label, GpbConfirmBottomSheetView>(
    store = store,
    dispatchers = dispatchers
) {

    /**
     * This is the channel through which the fragment learns which outcome the user chose. The
     * fragment subscribes to it in onViewCreated.
     */
    val labelSubject = UnicastSubject<GpbConfirmBottomSheetView.UiLabel>()

    /**
     * Each store label maps onto the UI label with the same outcome, positive to positive and
     * negative to negative. Only which outcome was chosen is passed on, not any data carried by
     * the store label.
     */
    override fun handleLabel(label: GpbConfirmBottomSheetStore.Label) {
        when (label) {
            is GpbConfirmBottomSheetStore.Label.ReturnPositiveCode -> labelSubject.onNext(GpbConfirmBottomSheetView.UiLabel.ReturnPositiveClicked)
            is GpbConfirmBottomSheetStore.Label.ReturnNegativeCode -> labelSubject.onNext(GpbConfirmBottomSheetView.UiLabel.ReturnNegativeClicked)
        }
    }
}
