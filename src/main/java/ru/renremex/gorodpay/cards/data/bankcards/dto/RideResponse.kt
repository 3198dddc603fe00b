/*
 * Describes one ride as Moshi decodes it from JSON: transport type, route labels, time, the
 * charged and original amounts, payment status and several optional ids.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ru.renremex.gorodpay.core.data.api.dashboard.PaymentStatusType
import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * The adapter is generated at build time. A missing non-null field such as id or cost makes
 * decoding fail, while dateTime and the trailing ids accept null. The keys summaPay and
 * originalSumma map to cost and ticketOriginalCost.
 */
@JsonClass(generateAdapter = true)
data class RideResponse(
    val transportType: TransportType,
    val displayRouteName: String,
    val dateTime: Date?,
    @Json(name = "summaPay")
    val cost: Amount,
    @Json(name = "originalSumma")
    val ticketOriginalCost: Amount,
    val paymentStatus: PaymentStatusType,
    val routeNumber: String,
    val routeName: String,
    val id: Long,
    val transactionId: Long?,
    val dbsProgram: String?,
    val dbsProgramId: Long?,
    val aggregationId: Long?,
)
