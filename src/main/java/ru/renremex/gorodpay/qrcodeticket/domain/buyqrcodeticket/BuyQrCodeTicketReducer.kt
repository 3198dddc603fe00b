/*
 * Applies each store Result to State as a pure copy, replacing only the fields that the result
 * carries.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Result
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.State

class BuyQrCodeTicketReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result): State {
        // The when has no else branch, so each new Result type needs a case here. Trip info
        // arriving clears errorState but leaves specError as it was, while UpdateErrorState always
        // sets both together, so a null state with a true flag is possible.
        return when (result) {
            is Result.UpdateTripInfo -> copy(tripInfo = result.tripInfo, errorState = null)
            is Result.UpdateErrorState -> copy(
                errorState = result.state,
                isSpecError = result.isSpecError
            )

            is Result.UpdateLoading -> copy(isLoading = result.isLoading)
            is Result.UpdatePaymentTypes -> copy(availablePaymentTypes = result.types)
            is Result.UpdatePaymentData -> copy(paymentData = result.data)
            is Result.UpdatePaymentButtonState -> copy(paymentButtonState = result.state)
            is Result.UpdateInvoiceId -> copy(invoiceId = result.invoiceId)
            is Result.UpdateRequestCount -> copy(requestCount = result.count)
            is Result.UpdateAwaitModel -> copy(awaitModel = result.model)
            is Result.UpdateSuccessModel -> copy(successModel = result.model)
            is Result.UpdateTransactionId -> copy(transactionId = result.id)
        }
    }
}
