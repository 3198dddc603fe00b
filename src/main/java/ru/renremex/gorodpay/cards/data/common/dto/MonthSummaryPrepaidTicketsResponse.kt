/*
 * Moshi model of one month's prepaid-ticket summary: total trips, trips per transport type as
 * strings, and prepaid ticket cost.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * A missing prepayTicketsCost becomes a default Amount, and tripsByTransportType may be null.
 */
@JsonClass(generateAdapter = true)
data class MonthSummaryPrepaidTicketsResponse(
    val tripCount: Int,
    @Json(name = "tripCountByTransportType")
    val tripsByTransportType: Map<TransportType, String>?,
    val prepayTicketsCost: Amount = Amount(),
)
