/*
 * Maps a trip reply to TripInfo, copying the text fields and converting the integer price.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import java.math.BigDecimal

import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TripInfo

@Suppress("MagicNumber")
internal fun TripInfoResponse.toDomain() = TripInfo(
    routeId = routeId,
    routeName = routeName,
    price = Amount(BigDecimal((price.toFloat() / 100).toString())),
    ticketType = ticketType,
    carrierName = carrierName
)
