/*
 * Reservation summary: a total Amount plus the reserved invoices, whose JSON key is the property
 * name since no @Json is given.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@JsonClass(generateAdapter = true)
class ReserveInfoResponse(
    @Json(name = "totalSum")
    val totalSum: Amount,
    val invoices: List<ReserveInvoiceResponse>
)
