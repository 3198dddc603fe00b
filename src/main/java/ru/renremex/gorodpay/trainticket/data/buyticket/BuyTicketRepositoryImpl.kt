/*
 * Implements the repository by delegating to TrainTicketService, so it holds no state of its own.
 * The payment type goes through toPath, and the ticket list is mapped into a BuyRequest body.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import javax.inject.Inject
import kotlin.Pair
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toPath
import ru.renremex.gorodpay.trainticket.data.TrainTicketService
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo

class BuyTicketRepositoryImpl @Inject constructor(
    private val service: TrainTicketService
) : BuyTicketRepository {

    /**
     * Everything in the invoice reply except status is discarded.
     */
    override suspend fun checkInvoiceId(invoiceId: String): String {
        return service.getInvoice(invoiceId).status
    }

    override suspend fun buyTicket(
        paymentType: PaymentType,
        paymentCardId: String?,
        tickets: List<Pair<TicketInfo, String>>,
        email: String,
        allowRecurrentPayment: Boolean
    ): BuyTicketResponse {
        // The service response is returned unchanged, and its invoiceId is the kind of id that
        // checkInvoiceId takes.
        return service.buyTicket(
            paymentType.toPath(),
            fromDomain(tickets, email, paymentCardId, allowRecurrentPayment)
        )
    }
}
