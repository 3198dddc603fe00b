/*
 * Holds the reply's payUrl value as url, which may be null.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VtbInfoResponse(
    @Json(name = "payUrl") val url: String?
)
