/*
 * Turns each TextChanged intent into a TextChanged result that the reducer copies into state. The
 * new text is checked against the injected TextInputBottomSheetModel through textIsAllowed, so the
 * positive button's active flag is recomputed on every text change.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Intent
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Label
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Result
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.State
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel

internal class TextChangeIntentExecutor @Inject constructor(
    private val initialModel: TextInputBottomSheetModel,
) : IntentExecutorDelegate<Intent, State, Result, Label> {

    override suspend fun executeIntent(
        intent: Intent,
        executor: SuspendDelegationExecutor<Intent, *, State, Result, Label>,
    ) {
        if (intent !is Intent.TextChanged) return

        // The text is stored even when it fails validation; only the flag reflects the check, e.g.
        // a blank string is kept in state but gives isPositiveButtonActive false.
        executor.dispatch(
            Result.TextChanged(
                text = intent.text,
                isPositiveButtonActive = textIsAllowed(intent.text, initialModel)
            )
        )
    }
}
