/*
 * Moshi model of a trip history reply, holding the rides, the filter variants on offer and the
 * per-month totals.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.cards.data.common.dto.MonthSummaryResponse

/**
 * A missing tripHistory key defaults to an empty list, while the filter and month totals stay
 * nullable.
 */
@JsonClass(generateAdapter = true)
data class HistoryResponse(
    @Json(name = "tripHistory") val trips: List<RideResponse> = listOf(),
    @Json(name = "tripFilterVariants") val filter: RidesFilterResponse?,
    @Json(name = "tripHistoryMounthAgg") val monthSummary: List<MonthSummaryResponse>?,
)
