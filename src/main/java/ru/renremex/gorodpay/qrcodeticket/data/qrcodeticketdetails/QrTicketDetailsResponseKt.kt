/*
 * Maps a ticket details reply to QrCodeTicketDetails. It wraps ticketId only when present, formats
 * the payment date with its time zone, and scales the price.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodeticketdetails

import java.math.BigDecimal

import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.utils.dateutils.formatWithTimeZone
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicketDetails
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicketId

@Suppress("MagicNumber")
internal fun QrTicketDetailsResponse.toDomain() = QrCodeTicketDetails(
    ticketId = ticketId?.let { QrCodeTicketId(it) },
    isActive = isActive,
    paymentDate = paymentDate.formatWithTimeZone(),
    routeId = routeId,
    routeName = routeName,
    carrierName = carrierName,
    vehicleName = vehicleName,
    type = type,
    price = Amount(BigDecimal((price.toFloat() / 100).toString()))
)
