/*
 * Carries one ticket's check result from JSON: ids, count, amount, status with an optional display
 * name, and trip date.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * tripDate is non-null, so a unit without it fails to decode. The key summa maps to cost.
 */
@JsonClass(generateAdapter = true)
data class TicketSolvencyUnitResponse(
    val ticketId: Long,
    val aggregationId: Long?,
    val ticketCount: Int,
    @Json(name = "summa")
    val cost: Amount,
    val status: TicketSolvencyCheckStatusResponse,
    val statusName: String?,
    val tripDate: Date,
)
