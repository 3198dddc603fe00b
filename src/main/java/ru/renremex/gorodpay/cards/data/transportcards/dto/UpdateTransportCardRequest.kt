/*
 * Request body naming the transport card to update and its optional new name.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTransportCardRequest(
    val cardId: String?,
    val cardName: String? = null
)
