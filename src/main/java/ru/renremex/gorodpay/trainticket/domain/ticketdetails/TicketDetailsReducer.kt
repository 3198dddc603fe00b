/*
 * Turns each store result into a new immutable state by copying the previous one. Most results
 * overwrite one or two fields directly. Expansion changes go through updateIsExpanded, which
 * rebuilds the nested ticket details instead.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails

import com.arkivanov.mvikotlin.core.store.Reducer

import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetails
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.Result
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.State

internal class TicketDetailsReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result): State {
        return when (result) {
            is Result.TicketDetailsLoaded -> copy(enableSwipeRefresh = true, errorState = null, ticketsDetails = result.ticket)
            is Result.UpdateIsExpandTicket -> updateIsExpanded(result.orderId)
            is Result.UpdateIsLoadingTicketCheck -> copy(isLoadingTicketCheck = result.isLoading)
            is Result.UpdateTicketCheckEnabled -> copy(isTicketCheckEnabled = result.isEnabled)
            is Result.UpdateScreenState -> copy(screenState = result.state)
            is Result.ErrorStateUpdated -> copy(enableSwipeRefresh = false, errorState = result.state)
        }
    }

    // Toggles the ticket with the matching order id; an unknown id collapses both tickets.
    private fun State.updateIsExpanded(orderId: OrderId?): State {
        // FromTo carries an outbound and a return ticket, each with its own id and flag, while
        // Single carries one ticket.
        return when (ticketsDetails) {
            is TicketDetails.FromTo -> {
                // Branches compare by equality, so a null orderId falls to else unless a ticket's
                // own orderId is also null.
                when (orderId) {
                    // If both tickets share the same id, this branch matches first and only
                    // ticketFrom toggles.
                    ticketsDetails.ticketFrom.orderId -> copy(
                        ticketsDetails = ticketsDetails.copy(
                            ticketFrom = ticketsDetails.ticketFrom.copy(isExpanded = !ticketsDetails.ticketFrom.isExpanded)
                        )
                    )

                    ticketsDetails.ticketTo.orderId -> copy(
                        ticketsDetails = ticketsDetails.copy(
                            ticketTo = ticketsDetails.ticketTo.copy(isExpanded = !ticketsDetails.ticketTo.isExpanded)
                        )
                    )

                    else -> copy(
                        ticketsDetails = ticketsDetails.copy(
                            ticketFrom = ticketsDetails.ticketFrom.copy(isExpanded = false),
                            ticketTo = ticketsDetails.ticketTo.copy(isExpanded = false)
                        )
                    )
                }
            }

            is TicketDetails.Single -> {
                // The ticket's own id is never compared here. A null id always collapses it, and
                // any non-null id flips it: expanded becomes collapsed, collapsed becomes
                // expanded.
                copy(ticketsDetails = ticketsDetails.copy(isExpanded = orderId != null && !ticketsDetails.isExpanded))
            }

            // With no details loaded yet, an equal copy of the current state is returned.
            null -> copy()
        }
    }
}
