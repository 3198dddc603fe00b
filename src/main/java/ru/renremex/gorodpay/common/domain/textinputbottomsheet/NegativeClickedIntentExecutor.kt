/*
 * Handles the negative button of the text input bottom sheet store. Bound into a set with the
 * other delegates, it is offered every intent, ignores everything except NegativeClicked, and then
 * only publishes ReturnNegativeCode as a one-off label; no result is dispatched, so state stays
 * exactly as it was.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Intent
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Label
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Result
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.State

internal class NegativeClickedIntentExecutor @Inject constructor(

) : IntentExecutorDelegate<Intent, State, Result, Label> {

    override suspend fun executeIntent(
        intent: Intent,
        executor: SuspendDelegationExecutor<Intent, *, State, Result, Label>,
    ) {
        if (intent !is Intent.NegativeClicked) return

        executor.publish(Label.ReturnNegativeCode)
    }
}
