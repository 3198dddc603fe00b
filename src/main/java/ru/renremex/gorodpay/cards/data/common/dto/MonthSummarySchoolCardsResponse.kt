/*
 * Moshi-generated DTO for a school card's monthly summary, with per-transport trip counts held as
 * strings.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * If totalTripsCost is absent from the JSON, it defaults to an empty Amount().
 */
@JsonClass(generateAdapter = true)
data class MonthSummarySchoolCardsResponse(
    val tripCount: Int,
    @Json(name = "tripCountByTransportType")
    val tripsByTransportType: Map<TransportType, String>?,
    val totalTripsCost: Amount = Amount(),
)
