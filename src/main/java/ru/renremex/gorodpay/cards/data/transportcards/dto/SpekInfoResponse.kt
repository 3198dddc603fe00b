/*
 * Holds an optional payment URL, mapped from the payUrl JSON key.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpekInfoResponse(
    @Json(name = "payUrl")
    val url: String?
)
