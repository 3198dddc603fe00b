/*
 * Card update reply: cardType and sortOrder must be present, while name and number may be null.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTransportCardResponse(
    val cardType: String,
    val name: String?,
    val cardNumber: String?,
    val sortOrder: Int
)
