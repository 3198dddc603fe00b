/*
 * Turns each Result that the executor dispatches into a new State. It copies the current State and
 * replaces only the fields that the result carries.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk

import com.arkivanov.mvikotlin.core.store.Reducer

internal class QrCodeTicketHistoryNspkReducer :
    Reducer<QrCodeTicketHistoryNspkStore.State, QrCodeTicketHistoryNspkStore.Result> {

    /**
     * Each branch returns a copy, so observers always get a fresh State. The when has no else
     * branch, so a new Result subtype needs its own branch here. For rides, order matters:
     * RidesUpdated then UpdateRidesEmptyErrorState(e) leaves ridesEmptyState = e, while the
     * reverse order ends with null.
     */
    override fun QrCodeTicketHistoryNspkStore.State.reduce(result: QrCodeTicketHistoryNspkStore.Result): QrCodeTicketHistoryNspkStore.State = when (result) {
        // New tickets also clear the previous tickets error
        is QrCodeTicketHistoryNspkStore.Result.ActiveTicketsUpdated -> copy(activeTickets = result.tickets, activeTicketsErrorState = null)
        is QrCodeTicketHistoryNspkStore.Result.UpdateActiveTicketsErrorState -> copy(activeTicketsErrorState = result.errorState)
        is QrCodeTicketHistoryNspkStore.Result.FilterStateUpdated -> copy(filterState = result.state)
        // New rides also clear the previous empty/error state
        is QrCodeTicketHistoryNspkStore.Result.RidesUpdated -> copy(rides = result.rides, ridesEmptyErrorState = null)
        is QrCodeTicketHistoryNspkStore.Result.UpdateRidesPagedLoadingState -> copy(ridesPagedLoadingState = result.state)
        is QrCodeTicketHistoryNspkStore.Result.UpdateRidesEmptyErrorState -> copy(ridesEmptyErrorState = result.emptyState)
        is QrCodeTicketHistoryNspkStore.Result.UpdateRefreshState -> copy(isRefreshing = result.isRefreshing)
        is QrCodeTicketHistoryNspkStore.Result.UpdateLoadingState -> copy(isLoading = result.isLoading)
    }
}
