/*
 * Server reply for an unwritten payment, parsed by a generated Moshi adapter; both fields must be
 * present.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnwrittenPaymentResponse(
    @Json(name = "invoiceId") val invoiceId: String,
    @Json(name = "sectorNumber") val sectorNumber: Int
)
