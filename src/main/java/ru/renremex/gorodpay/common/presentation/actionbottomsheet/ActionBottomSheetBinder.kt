/*
 * Turns the store's labels into UI labels for the bottom sheet. The store's ReturnActionKey label
 * is re-emitted on labelSubject with the same key, and the fragment observes that subject to send
 * its result back.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import ru.renremex.gorodpay.common.domain.actionbottomsheet.ActionBottomSheetStore
import javax.inject.Inject

class ActionBottomSheetBinder @Inject constructor(
    actionBottomSheetStore: ActionBottomSheetStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<
        ActionBottomSheetStore.Intent,
        Any,
        ActionBottomSheetStore.Label,
        ActionBottomSheetView
        >(actionBottomSheetStore, dispatchers) {

    // The stream the fragment observes in onViewCreated; each emission sends a result and
    // dismisses the sheet.
    val labelSubject = UnicastSubject<ActionBottomSheetView.UiLabel>()

    // The when branch must cover every store label type, so a new Label subclass needs a mapping
    // here.
    override fun handleLabel(label: ActionBottomSheetStore.Label) {
        when (label) {
            is ActionBottomSheetStore.Label.ReturnActionKey -> labelSubject.onNext(
                ActionBottomSheetView.UiLabel.ReturnActionKey(
                    label.key
                )
            )
        }
    }
}
