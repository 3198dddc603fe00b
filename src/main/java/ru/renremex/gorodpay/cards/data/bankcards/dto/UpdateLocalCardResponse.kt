/*
 * Moshi-generated data holder for a local card update reply, in which all four string fields are
 * required.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateLocalCardResponse(
    val name: String,
    val cardId: String,
    val cardIdTps: String,
    val cardNumber: String
)
