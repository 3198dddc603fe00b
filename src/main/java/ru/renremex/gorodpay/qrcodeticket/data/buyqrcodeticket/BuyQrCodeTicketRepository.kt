/*
 * Defines the purchase contract. Trip info is cached per TidInfo key in a keyed replica. A
 * purchase returns the raw invoice response. Checking an invoice id returns its mapped domain
 * status.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import me.aartikov.replica.keyed.KeyedReplica
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.qrcodeticket.domain.dto.InvoiceInfo
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TripInfo

interface BuyQrCodeTicketRepository {

    val tripInfoReplica: KeyedReplica<TidInfo, TripInfo>

    suspend fun buyQrTicket(
        paymentType: PaymentType,
        paymentCardId: String?,
        tidInfo: TidInfo,
        allowRecurrentPayment: Boolean
    ): BuyQrTicketResponse

    suspend fun checkInvoiceId(invoiceId: String): InvoiceInfo
}
