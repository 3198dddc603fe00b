/*
 * Turns each store result into a new immutable state. It copies the current state and changes only
 * the fields that result affects. The when expression must cover every result type, so adding a
 * result type requires a new branch here.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory

import com.arkivanov.mvikotlin.core.store.Reducer

class QrCodeTicketHistoryReducer :
    Reducer<QrCodeTicketHistoryStore.State, QrCodeTicketHistoryStore.Result> {

    override fun QrCodeTicketHistoryStore.State.reduce(
        result: QrCodeTicketHistoryStore.Result
    ): QrCodeTicketHistoryStore.State {
        return when (result) {
            is QrCodeTicketHistoryStore.Result.UpdateLoadingState -> {
                // Loading and refresh flags are separate fields, so setting one never resets the
                // other.
                copy(
                    isLoading = result.isLoading
                )
            }

            is QrCodeTicketHistoryStore.Result.UpdateRefreshState -> {
                copy(
                    isRefreshing = result.isRefreshing
                )
            }

            // New tickets clear the previous error state
            is QrCodeTicketHistoryStore.Result.ActiveTicketsUpdated -> {
                copy(
                    activeTickets = result.tickets,
                    activeTicketsErrorState = null
                )
            }

            is QrCodeTicketHistoryStore.Result.UpdateActiveTicketsErrorState -> {
                // Only the error state changes here, and the last ticket list stays. Order
                // matters: tickets followed by an error keeps the error, while an error followed
                // by tickets clears it.
                copy(
                    activeTicketsErrorState = result.errorState
                )
            }

            is QrCodeTicketHistoryStore.Result.SummaryStateUpdated -> {
                copy(
                    monthSummary = result.summary
                )
            }

            is QrCodeTicketHistoryStore.Result.FilterStateUpdated -> {
                copy(
                    filterState = result.state
                )
            }

            // New rides clear the previous empty/error state
            is QrCodeTicketHistoryStore.Result.RidesUpdated -> {
                copy(
                    rides = result.rides,
                    ridesEmptyErrorState = null
                )
            }

            is QrCodeTicketHistoryStore.Result.UpdateRidesPagedLoadingState -> {
                // Paging state changes leave both the grouped ride list and its empty/error state
                // untouched.
                copy(
                    ridesPagedLoadingState = result.state
                )
            }

            is QrCodeTicketHistoryStore.Result.UpdateRidesEmptyErrorState -> {
                // Setting an empty/error state keeps the existing rides list. A later RidesUpdated
                // resets this field to null.
                copy(
                    ridesEmptyErrorState = result.emptyState
                )
            }
        }
    }
}
