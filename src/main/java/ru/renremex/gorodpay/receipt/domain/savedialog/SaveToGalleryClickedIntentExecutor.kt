/*
 * Delegate that answers the save-to-gallery click by publishing a label for the caller; it has no
 * dependencies and no state.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore.Intent
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore.Label

import javax.inject.Inject

class SaveToGalleryClickedIntentExecutor @Inject constructor(

) : IntentExecutorDelegate<Intent, Any, Any, Label> {

    override suspend fun executeIntent(
        intent: Intent,
        executor: SuspendDelegationExecutor<in Intent, *, Any, Any, Label>
    ) {
        // Any other intent returns without publishing, so the share intent is left to its own
        // delegate.
        when (intent) {
            Intent.SaveToGalleryClicked -> {
                executor.publish(Label.ReturnSaveToGalleryCode)
            }

            else -> return
        }
    }
}
