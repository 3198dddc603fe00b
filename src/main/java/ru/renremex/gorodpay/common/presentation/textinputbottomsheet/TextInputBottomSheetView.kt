/*
 * Defines the text input sheet's view, whose UI labels report either the entered text or a
 * cancellation back to the fragment.
 */
package ru.renremex.gorodpay.common.presentation.textinputbottomsheet

import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore

interface TextInputBottomSheetView : BaseView<TextInputBottomSheetStore.State, TextInputBottomSheetStore.Intent> {

    sealed class UiLabel {
        data class ReturnPositiveResult(val text: String) : UiLabel()
        object ReturnNegativeResult : UiLabel()
    }
}
