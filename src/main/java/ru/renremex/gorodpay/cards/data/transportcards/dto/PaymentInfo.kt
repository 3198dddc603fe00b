/*
 * Moshi-mapped body pairing an invoice id with a sector number, both required JSON fields.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentInfo(
    @Json(name = "invoiceId")
    val invoiceId: String,
    @Json(name = "sectorNumber")
    val sectorNumber: Int
)
