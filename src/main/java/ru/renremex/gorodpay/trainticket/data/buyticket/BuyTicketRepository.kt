/*
 * Contract for starting a ticket purchase and reading an invoice's status afterwards.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import kotlin.Pair
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo

interface BuyTicketRepository {

    /**
     * Returns only the invoice status string for the given id.
     */
    suspend fun checkInvoiceId(invoiceId: String): String

    /**
     * Each ticket is paired with its provider, and list order decides direction.
     */
    suspend fun buyTicket(
        paymentType: PaymentType,
        paymentCardId: String?,
        tickets: List<Pair<TicketInfo, String>>,
        email: String,
        allowRecurrentPayment: Boolean
    ): BuyTicketResponse
}
