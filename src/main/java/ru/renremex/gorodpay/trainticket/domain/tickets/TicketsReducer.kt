/*
 * Turns each store Result into a new immutable State by copying the current one with only the
 * affected fields changed. Results tagged with a TicketType update either the active or the used
 * set of fields. Loading a ticket list also clears that list's empty state and marks the screen as
 * loaded.
 */
package ru.renremex.gorodpay.trainticket.domain.tickets

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore.Result
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore.State

/**
 * Редьюсер состояния экрана
 */
class TicketsReducer : Reducer<State, Result> {

    /**
     * Every branch returns a copy, so the previous State is never mutated. A when used as an
     * expression must cover every Result case, so adding a Result without a branch fails to
     * compile.
     */
    override fun State.reduce(result: Result): State =
        when (result) {
            is Result.UpdateScreenState -> copy(
                screenState = result.state
            )
            is Result.ActiveTicketsLoaded -> copy(
                activeTickets = result.tickets,
                activeTicketsEmptyState = null,
                enableSwipeRefresh = true
            )
            is Result.UsedTicketsLoaded -> copy(
                usedTickets = result.tickets,
                usedTicketsEmptyState = null,
                enableSwipeRefresh = true
            )
            is Result.UpdateTicketsEmptyState -> when (result.type) {
                // An empty state and its not-error flag are always written together, so the two
                // cannot describe different loads.
                TicketType.Active -> copy(
                    activeTicketsEmptyState = result.emptyState,
                    isNotActiveErrorEmptyState = result.isNotErrorEmptyState
                )
                TicketType.Used -> copy(
                    usedTicketsEmptyState = result.emptyState,
                    isNotUsedErrorEmptyState = result.isNotErrorEmptyState
                )
            }
            is Result.UpdateTicketPagedLoadingState -> when (result.type) {
                TicketType.Active -> copy(
                    activePagedLoadingState = result.state
                )
                TicketType.Used -> copy(
                    usedPagedLoadingState = result.state
                )
            }
            is Result.UpdatePageType -> if (result.page == 1) {
                // Only page index 1 selects the used tab; any other index, such as 0 or 2, falls
                // to the else branch and selects Active.
                copy(currentPageType = TicketType.Used)
            } else {
                copy(currentPageType = TicketType.Active)
            }
        }
}
