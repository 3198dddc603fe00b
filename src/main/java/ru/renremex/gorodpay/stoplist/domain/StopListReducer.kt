/*
 * Applies each store Result to the stop-list State by copying the state with one or two fields
 * replaced. All other fields keep their values.
 */
package ru.renremex.gorodpay.stoplist.domain

import com.arkivanov.mvikotlin.core.store.Reducer

class StopListReducer : Reducer<StopListStore.State, StopListStore.Result> {
    override fun StopListStore.State.reduce(result: StopListStore.Result): StopListStore.State {
        // The when has no else branch, so any new Result subtype needs its own branch here or this
        // code will not compile.
        return when (result) {
            is StopListStore.Result.UpdateEmptyState -> {
                copy(emptyState = result.emptyState)
            }

            is StopListStore.Result.UpdateActionState -> {
                copy(actionState = result.state)
            }

            is StopListStore.Result.UpdateLoadingState -> {
                copy(loadingState = result.state)
            }

            is StopListStore.Result.UpdatePaymentData -> {
                copy(paymentData = result.paymentData)
            }

            is StopListStore.Result.UpdateDebtInfo -> {
                // Loading debts resets emptyState to null. It replaces the selected debt id at the
                // same time as the debt list.
                copy(emptyState = null, debts = result.debts, selectedDebtId = result.selectedDebtId)
            }

            is StopListStore.Result.UpdateExpandState -> {
                // Stores the inverse of the flag it receives: result.isExpanded = true yields
                // isExpanded = false.
                copy(isExpanded = !result.isExpanded)
            }

            is StopListStore.Result.UpdateSelectedUnit -> {
                copy(selectedDebtId = result.debtId)
            }

            is StopListStore.Result.UpdateInvoiceBySelectedDebt -> {
                copy(invoiceBySelectedDebt = result.invoice)
            }

            is StopListStore.Result.UpdateRequestCount -> {
                copy(requestCount = result.count)
            }
        }
    }
}
