/*
 * Declares the tickets data source: a suspending refresh of the user's tickets, plus keyed paged
 * replicas for the active and used ticket lists, keyed by TicketType.
 */
package ru.renremex.gorodpay.trainticket.data.tickets

import me.aartikov.replica.keyed_paged.KeyedPagedReplica

import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType

interface TicketsRepository {

  suspend fun refreshUserTickets()

  fun getActiveTicketsReplica(): KeyedPagedReplica<TicketType, List<Ticket>>

  fun getUsedTicketsReplica(): KeyedPagedReplica<TicketType, List<Ticket>>

}
