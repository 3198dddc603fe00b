/*
 * Moshi-parsed wrapper for a single nullable deepLink string; a missing key gives null.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GazpromPayInfoResponse(
    @Json(name = "deepLink")
    val deepLink: String?,
)
