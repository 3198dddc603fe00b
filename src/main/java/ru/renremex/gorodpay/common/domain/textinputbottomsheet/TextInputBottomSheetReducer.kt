/*
 * Applies executor results to the text input bottom sheet state. TextChanged copies in the new
 * text and maps its flag through toAvailableActionState to the action state; the when has no else,
 * so any new Result subtype needs a branch here to compile.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Result
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.State
import ru.renremex.gorodpay.coreui.state.toAvailableActionState

internal class TextInputBottomSheetReducer : Reducer<State, Result> {

    override fun State.reduce(
        result: Result
    ): State {
        return when (result) {
            is Result.TextChanged -> {
                copy(
                    currentText = result.text,
                    positiveButtonState = result.isPositiveButtonActive.toAvailableActionState()
                )
            }
        }
    }
}
