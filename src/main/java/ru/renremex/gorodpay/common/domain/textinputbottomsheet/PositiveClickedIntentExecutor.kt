/*
 * Handles the positive button of the text input bottom sheet store: on PositiveClicked it reads
 * the store's current state and publishes ReturnPositiveCode carrying currentText, the text last
 * written by a TextChanged result.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Intent
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Label
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Result
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.State

internal class PositiveClickedIntentExecutor @Inject constructor(

) : IntentExecutorDelegate<Intent, State, Result, Label> {

    override suspend fun executeIntent(
        intent: Intent,
        executor: SuspendDelegationExecutor<Intent, *, State, Result, Label>,
    ) {
        // Other intents return early so the sibling delegates in the set can handle them; state is
        // never changed here.
        if (intent !is Intent.PositiveClicked) return

        executor.publish(Label.ReturnPositiveCode(executor.getState().currentText))
    }
}
