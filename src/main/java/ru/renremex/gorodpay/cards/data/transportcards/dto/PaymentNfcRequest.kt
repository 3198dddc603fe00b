/*
 * Moshi-serialized NFC payment request pairing an integer number field with a string data payload.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentNfcRequest(
    @Json(name = "number")
    val number: Int,
    @Json(name = "data")
    val data: String
)
