/*
 * Declares the data contract for ticket details: a keyed replica of details for each parameter
 * set, plus finding, opening and clearing cached receipt files.
 */
package ru.renremex.gorodpay.trainticket.data.ticketsDetails

import me.aartikov.replica.keyed.KeyedReplica
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetails
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.domain.dto.TicketReceiptParams

interface TicketsDetailsRepository {

    fun getTicketDetailsReplica(): KeyedReplica<TicketDetailsParams, TicketDetails>

    suspend fun getTicketReceiptFileName(params: TicketReceiptParams): String?

    suspend fun openTicketReceipt(ticketReceipt: String)

    suspend fun deleteTicketReceiptsFolder()
}
