/*
 * Moshi model of a card attached to an invoice, with its status, masked number and whether it
 * duplicates the current user's card.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.cards.data.common.dto.CardType

/**
 * Only id and status are required, and any other missing field is read as null.
 */
@JsonClass(generateAdapter = true)
data class InvoiceCardResponse(
    val id: String,
    val cardId: String?,
    val cardType: CardType?,
    val status: String,
    val maskedCardNumber: String?,
    @Json(name = "isCardDuplicatedByUserCard") val isDuplicatedForCurrentUser: Boolean?,
    val cardName: String?,
)
