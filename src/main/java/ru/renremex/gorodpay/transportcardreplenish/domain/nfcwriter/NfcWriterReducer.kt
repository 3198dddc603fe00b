/*
 * Applies store results to state immutably, with each Result variant overwriting one field through
 * copy.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterStore.Result
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterStore.State

internal class NfcWriterReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result): State {
        // This when is an expression with no else, so it must cover every Result subtype. For
        // example, UpdateSectorNumber(5) yields a copy where only sectorNumber becomes 5.
        return when (result) {
            is Result.UpdateWarningDialogVisible -> copy(
                warningDialogVisible = result.visible
            )

            is Result.UpdateInvoiceId -> copy(invoiceId = result.invoiceId)
            is Result.UpdateActionState -> copy(actionState = result.actionState)
            is Result.UpdateSectorNumber -> copy(sectorNumber = result.sectorNumber)
        }

    }

}
