/*
 * Maps an active-ticket response to a domain ticket: the id is wrapped only when present, the date
 * is formatted with the time zone, and the route label depends on the provider.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory

import ru.renremex.gorodpay.core.domain.utils.dateutils.formatWithTimeZone
import ru.renremex.gorodpay.municipalitiessettings.data.response.toQrProvider
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId

fun ActiveTicketResponse.toDomain(): QrCodeTicket {
    return QrCodeTicket(
        transactionId?.let { QrCodeTransactionId(it) },
        paymentDate.formatWithTimeZone(),
        getRouteName(qrProvider.toQrProvider(), routeName, routeId)
    )
}

/**
 * The when is used as an expression, so it must be exhaustive and any new QrProvider value needs
 * its own branch here.
 */
private fun getRouteName(qrProvider: QrProvider, routeName: String?, routeId: String?): String =
    when (qrProvider) {
        QrProvider.Nspk -> "г. Екатеринбург, Маршрут №${routeId ?: 0}"
        QrProvider.Tps -> routeName.orEmpty()
    }
