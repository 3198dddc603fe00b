/*
 * Moshi DTO for one transport card, with each property bound to the JSON key of the same name.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only description and cardViewSign are nullable. The generated adapter rejects a null or missing
 * value for any other field.
 */
@JsonClass(generateAdapter = true)
class TransportCardResponse(
    @Json(name = "cardNumber")
    val cardNumber: String,
    @Json(name = "cardType")
    val cardType: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "sortOrder")
    val sortOrder: Int,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "cardViewSign")
    val cardViewSign: String?,
)
