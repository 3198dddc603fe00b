/*
 * Delegate that answers the share click by publishing ReturnShareCode; it takes no dependencies
 * and keeps no state.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore.Intent
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore.Label

import javax.inject.Inject

class ShareClickedIntentExecutor @Inject constructor(

) : IntentExecutorDelegate<Intent, Any, Any, Label> {

    override suspend fun executeIntent(
        intent: Intent,
        executor: SuspendDelegationExecutor<in Intent, *, Any, Any, Label>
    ) {
        // Other intents, such as SaveToGalleryClicked, fall through to a bare return and publish
        // nothing.
        when (intent) {
            Intent.ShareClicked -> {
                executor.publish(Label.ReturnShareCode)
            }

            else -> return
        }
    }
}
