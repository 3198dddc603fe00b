/*
 * Contract of the bottom sheet's MVI store: the UI sends intents, and the store answers with
 * one-off labels that carry the result, while its state is typed Any.
 */
package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet

import com.arkivanov.mvikotlin.core.store.Store

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SingleChoiceModel

interface SingleChoiceBottomSheetStore :
    Store<SingleChoiceBottomSheetStore.Intent, Any, SingleChoiceBottomSheetStore.Label> {
    sealed class Intent {
        /**
         * A null item is allowed here; the executor maps it to ReturnNegativeCode.
         */
        data class ItemChosen(val item: SingleChoiceModel?) : Intent()
        data object NegativeClicked : Intent()
    }

    sealed class Label {
        data class ReturnPositiveCode(val item: SingleChoiceModel) : Label()
        data object ReturnNegativeCode : Label()
    }
}
