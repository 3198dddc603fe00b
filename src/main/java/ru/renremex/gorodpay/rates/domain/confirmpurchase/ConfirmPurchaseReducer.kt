/*
 * MVIKotlin reducer that turns each store Result into a new State by replacing exactly one field.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase

import com.arkivanov.mvikotlin.core.store.Reducer

internal class ConfirmPurchaseReducer :
    Reducer<ConfirmPurchaseStore.State, ConfirmPurchaseStore.Result> {

    /**
     * The receiver is never mutated; every branch returns a copy, so all other fields keep their
     * values.
     */
    override fun ConfirmPurchaseStore.State.reduce(result: ConfirmPurchaseStore.Result): ConfirmPurchaseStore.State {
        // This when has no else branch, so a new Result subtype will not compile until it gets its
        // own case.
        return when (result) {
            is ConfirmPurchaseStore.Result.UpdateActionButtonState -> copy(paymentButtonActionState = result.actionState)
            is ConfirmPurchaseStore.Result.UpdateInvoiceId -> copy(invoiceId = result.invoiceId)
            is ConfirmPurchaseStore.Result.UpdateRequestCount -> copy(requestCount = result.count)
            is ConfirmPurchaseStore.Result.UpdateAwaitLoadingState -> copy(invoiceLoading = result.isLoading)
        }
    }
}
