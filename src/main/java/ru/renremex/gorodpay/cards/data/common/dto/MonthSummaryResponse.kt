/*
 * Moshi model of one month's trip summary: total trips, trips per transport type as strings, and
 * total cost.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * A missing costTotal becomes a default Amount, and tripsByTransportType may be null.
 */
@JsonClass(generateAdapter = true)
internal data class MonthSummaryResponse(
    val tripCount: Int,
    @Json(name = "tripCountByTransportType")
    val tripsByTransportType: Map<TransportType, String>?,
    val costTotal: Amount = Amount(),
)
