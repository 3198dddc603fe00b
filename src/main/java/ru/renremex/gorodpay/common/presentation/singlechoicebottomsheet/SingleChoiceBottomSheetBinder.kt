/*
 * Binder that turns store labels into UI labels and pushes them into a subject that the fragment
 * observes.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject

import javax.inject.Inject

import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.SingleChoiceBottomSheetStore

class SingleChoiceBottomSheetBinder @Inject constructor(
        store: SingleChoiceBottomSheetStore,
        dispatchers: DispatchersProvider
) : SimpleBinder<SingleChoiceBottomSheetStore.Intent,
        Any,
        SingleChoiceBottomSheetStore.Label,
        SingleChoiceBottomSheetView>(store, dispatchers) {

    /**
     * Observed by the fragment in onViewCreated, and every value emitted here ends with the sheet
     * dismissed.
     */
    val labelSubject = UnicastSubject<SingleChoiceBottomSheetView.UiLabel>()

    override fun handleLabel(label: SingleChoiceBottomSheetStore.Label) {
        when (label) {
            is SingleChoiceBottomSheetStore.Label.ReturnPositiveCode -> {
                // Only the positive case carries the chosen item, and the fragment reads that
                // item's key.
                val result = SingleChoiceBottomSheetView.UiLabel.ReturnPositiveResult(label.item)
                labelSubject.onNext(result)
            }
            is SingleChoiceBottomSheetStore.Label.ReturnNegativeCode -> {
                labelSubject.onNext(SingleChoiceBottomSheetView.UiLabel.ReturnNegativeResult)
            }
        }
    }
}
