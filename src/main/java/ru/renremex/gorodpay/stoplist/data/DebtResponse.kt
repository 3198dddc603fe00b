/*
 * Moshi model of one debt entry returned by getDebts. The JSON field "summa" fills cost, and
 * status stays a raw string until toFlowModel maps it.
 */
package ru.renremex.gorodpay.stoplist.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@JsonClass(generateAdapter = true)
data class DebtResponse(
    val ticketId: Long,
    val aggregationId: Long?,
    val ticketCount: Int,
    @Json(name = "summa") val cost: Amount,
    val status: String,
    val tripDate: Date
)
