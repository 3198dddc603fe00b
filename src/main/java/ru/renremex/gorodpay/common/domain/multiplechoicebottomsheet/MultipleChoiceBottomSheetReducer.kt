/*
 * Applies item toggle results to the sheet state and returns a new State with a new items list,
 * never mutating the old one.
 */
package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore.Result
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore.State

class MultipleChoiceBottomSheetReducer :
    Reducer<State, Result> {
    override fun State.reduce(result: Result): State =
        when (result) {
            is Result.ItemStateChanged -> copy(
                items = items.map {
                    // Items are matched with equals, so every item equal to the dispatched one
                    // flips, for example from false to true, while the others pass through
                    // unchanged.
                    if (it == result.item) it.copy(isSelected = !it.isSelected) else it
                }
            )
        }
}
