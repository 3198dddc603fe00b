/*
 * Declares the MVI view contract for a single-choice bottom sheet, which renders an untyped model
 * and sends SingleChoiceBottomSheetStore intents.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet

import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.SingleChoiceBottomSheetStore
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SingleChoiceModel

interface SingleChoiceBottomSheetView : BaseView<Any, SingleChoiceBottomSheetStore.Intent> {
    /**
     * There are two result labels: ReturnNegativeResult carries no value, and ReturnPositiveResult
     * carries the selected SingleChoiceModel.
     */
    sealed class UiLabel {
        object ReturnNegativeResult : UiLabel()
        data class ReturnPositiveResult(val selectedItem: SingleChoiceModel) : UiLabel()
    }
}
