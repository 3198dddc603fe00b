/*
 * One entry of the ticket units list, parsed by Moshi. JSON "summa" is read into cost, and status
 * stays raw until it is mapped.
 */
package ru.renremex.gorodpay.solvencycheck.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@JsonClass(generateAdapter = true)
internal data class TicketSolvencyUnitResponse(
    val ticketId: Long,
    val aggregationId: Long?,
    val ticketCount: Int,
    @Json(name = "summa") val cost: Amount,
    val status: String,
    val statusName: String?,
    val tripDate: Date,
)
