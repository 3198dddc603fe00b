/*
 * Turns each store Result into the next State by copying the current state and replacing one
 * field, so the state is never changed in place. Only a ticket-details update touches two fields,
 * because it also clears the error.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.Result
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.State

class TicketDetailsBottomSheetReducer : Reducer<State, Result> {
    /**
     * This when is an expression with no else branch, so it compiles only while every Result
     * subtype is covered, and each new Result needs its own branch here.
     */
    override fun State.reduce(result: Result): State = when (result) {
        is Result.UpdateScreenState -> copy(isLoading = result.isLoading)
        // New ticket details clear any previous error state
        is Result.UpdateTicketDetails -> copy(activeProductInfo = result.activeProductInfo, errorState = null)
        is Result.UpdateErrorState -> copy(errorState = result.errorState)
        is Result.UpdateReceiptButtonState -> copy(receiptButtonState = result.state)
    }

}
