/*
 * Applies each store Result to the current State by copying it with only the fields that Result
 * names changed. The when is an expression with no else branch, so it must cover every Result
 * subtype, and adding one requires a branch here.
 */
package ru.renremex.gorodpay.solvencycheck.domain

import com.arkivanov.mvikotlin.core.store.Reducer

internal class SolvencyCheckReducer : Reducer<SolvencyCheckStore.State, SolvencyCheckStore.Result> {
    /**
     * UpdateTicketSolvencyUnits also clears emptyState to null and sets selectedTicketId in the
     * same copy. UpdateExpandedState stores the negation, so isExpanded = true yields expanded =
     * false.
     */
    override fun SolvencyCheckStore.State.reduce(result: SolvencyCheckStore.Result) =
        when (result) {
            is SolvencyCheckStore.Result.UpdateEmptyState -> copy(emptyState = result.emptyState)
            is SolvencyCheckStore.Result.UpdateLoadingState -> copy(loadingState = result.state)
            is SolvencyCheckStore.Result.UpdateActionState -> copy(actionState = result.state)
            is SolvencyCheckStore.Result.UpdateTicketSolvencyUnits -> copy(
                emptyState = null,
                solvencyUnits = result.units,
                selectedTicketId = result.selectedTicketId
            )
            is SolvencyCheckStore.Result.UpdateExpandedState -> copy(isExpanded = !result.isExpanded)
            is SolvencyCheckStore.Result.UpdateSelectedUnit -> copy(selectedTicketId = result.selectedTicketId)
            is SolvencyCheckStore.Result.UpdateInvoiceBySelectedTicket -> copy(invoiceBySelectedTicket = result.invoice)
            is SolvencyCheckStore.Result.UpdateRequestCount -> copy(requestCount = result.count)
        }
}
