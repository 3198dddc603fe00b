/*
 * Moshi-generated data holder for a card update reply: card type and sort position are required,
 * while masked number, name and hash may be null.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.cards.data.common.dto.CardType

@JsonClass(generateAdapter = true)
data class UpdateCardResponse(
    val cardType: CardType,
    val maskedNumber: String?,
    val name: String?,
    val hash: String?,
    val sortOrder: Int
)
