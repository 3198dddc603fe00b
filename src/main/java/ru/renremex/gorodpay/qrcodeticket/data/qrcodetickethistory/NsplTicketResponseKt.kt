/*
 * Turns an NSPK ticket response into a paid bus RideModel for the ride history.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory

import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.utils.dateutils.formatWithTimeZone
import ru.renremex.gorodpay.municipalitiessettings.data.response.toQrProvider

fun NspkTicketResponse.toRideModel(): RideModel {
    // Price passes through its string form so BigDecimal gets the short decimal, e.g. 46.5 rather
    // than a long binary expansion; fee and total are equal. A null transactionId gives
    // cardIdentifier 0 but leaves qrTransactionId null.
    return RideModel(
        transportType = TransportFlowType.BUS,
        name = getName(routeId),
        dateTime = paymentDate.formatWithTimeZone(),
        carrierNameWithMunicipality = carrierName,
        cost = Amount(price.toString().toBigDecimal()),
        ticketOriginalCost = Amount(price.toString().toBigDecimal()),
        paymentStatus = PaymentStatusFlowType.PAYED,
        routeNumber = routeId.orEmpty(),
        routeName = routeName.orEmpty(),
        id = transactionId ?: 0,
        qrInvoiceId = invoiceId,
        qrProvider = qrProvider.toQrProvider(),
        transactionId = transactionId,
        dbsProgram = null, dbsProgramId = null, aggregationId = null
    )
}

/**
 * A null routeId is shown as route number 0.
 */
private fun getName(routeId: String?): String = "Маршрут №${routeId ?: 0}"
