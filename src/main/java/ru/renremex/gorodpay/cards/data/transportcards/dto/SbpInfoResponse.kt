/*
 * Carries an optional QR code payload string read from the qrcPayload key.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SbpInfoResponse(
    @Json(name = "qrcPayload")
    val qrcPayload: String?
)
