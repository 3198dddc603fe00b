/*
 * Moshi model of one month's trip summary: total trips, trips per transport type as strings, and
 * total cost.
 * Builds the domain MonthSummary from each monthly summary response: the trip count passes
 * through, the cost comes from that response's own cost field, and the per-transport trip map is
 * re-keyed with toFlowType.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.data.api.transport.toFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * A missing costTotal becomes a default Amount, and tripsByTransportType may be null.
 */
@JsonClass(generateAdapter = true)
data class MonthSummaryResponse(
    val tripCount: Int,
    @Json(name = "tripCountByTransportType")
    val tripsByTransportType: Map<TransportType, String>?,
    val costTotal: Amount = Amount(),
)

/**
 * A null per-transport map becomes an empty map. If two keys convert to the same flow type,
 * mapKeys keeps only the last entry.
 */
internal fun MonthSummaryResponse.toFlowModel(): MonthSummary = MonthSummary(
    tripCount,
    costTotal,
    tripsByTransportType?.mapKeys { it.key.toFlowType() } ?: emptyMap()
)

/**
 * The cost is taken from prepayTicketsCost rather than a total field.
 */
internal fun MonthSummaryPrepaidTicketsResponse.toFlowModel(): MonthSummary = MonthSummary(
    tripCount,
    prepayTicketsCost,
    tripsByTransportType?.mapKeys { it.key.toFlowType() } ?: emptyMap()
)

internal fun MonthSummaryTicketsResponse.toFlowModel(): MonthSummary = MonthSummary(
    tripCount,
    totalTripsCost,
    tripsByTransportType?.mapKeys { it.key.toFlowType() } ?: emptyMap()
)

internal fun MonthSummarySchoolCardsResponse.toFlowModel(): MonthSummary = MonthSummary(
    tripCount,
    totalTripsCost,
    tripsByTransportType?.mapKeys { it.key.toFlowType() } ?: emptyMap()
)
