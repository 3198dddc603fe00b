/*
 * One entry of the card-sort request body, written by a Moshi-generated adapter under the given
 * JSON names.
 */
package ru.renremex.gorodpay.dashboard.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortedCardRequest(
    @Json(name = "cardType")
    val cardType: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "order")
    val order: Int
)
