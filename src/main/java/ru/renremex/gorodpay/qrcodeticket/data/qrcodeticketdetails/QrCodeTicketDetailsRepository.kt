/*
 * Exposes ticket details as a keyed replica, where each transaction id selects its own cached,
 * observable details entry.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodeticketdetails

import me.aartikov.replica.keyed.KeyedReplica

import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicketDetails
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId

interface QrCodeTicketDetailsRepository {
    val ticketDetailsReplica: KeyedReplica<QrCodeTransactionId, QrCodeTicketDetails>
}
