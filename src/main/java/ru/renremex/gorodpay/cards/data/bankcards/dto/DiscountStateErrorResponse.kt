/*
 * Error object nested in a discount state reply, carrying an optional message.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountStateErrorResponse(
    @Json(name = "errorMessage")
    val errorMessage: String?,
)
