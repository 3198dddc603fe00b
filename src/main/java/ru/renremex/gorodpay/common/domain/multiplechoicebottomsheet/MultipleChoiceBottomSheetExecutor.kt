/*
 * Handles multiple-choice sheet intents. Item clicks become ItemStateChanged results, and
 * MultipleChoiceBottomSheetReducer applies them to toggle that item's selection. Confirm and close
 * emit labels to observers instead. Confirm never publishes an empty selection, while close always
 * publishes ReturnCancel.
 */
package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore.Intent
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore.Intent.OnCloseClicked
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore.Intent.OnConfirmClicked
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore.Intent.OnItemClicked
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore.Label
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore.Result
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore.State

import javax.inject.Inject

class MultipleChoiceBottomSheetExecutor @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
) : SuspendDelegationExecutor<Intent, Any, State, Result, Label>(dispatchersProvider) {

    override suspend fun executeIntent(
        intent: Intent,
        getState: () -> State
    ) {
        when (intent) {
            is OnItemClicked -> {
                // An unknown itemKey ends handling here with no result. With duplicate keys only
                // the first match is used, and the whole item is sent so the reducer can match it
                // by equality.
                val item = getState().items.find { it.itemKey == intent.itemKey } ?: return
                dispatch(
                    Result.ItemStateChanged(item)
                )
            }
            is OnConfirmClicked -> {
                // Keys keep list order; for example, items a (selected), b and c (selected) yield
                // [a, c]. An empty selection publishes nothing, so the sheet stays open.
                val selectedKeys = getState().items.filter { it.isSelected }.map { it.itemKey }
                if (selectedKeys.isEmpty()) return
                publish(Label.ReturnResult(selectedKeys))
            }
            is OnCloseClicked -> publish(Label.ReturnCancel)
        }
    }
}
