/*
 * Moshi-parsed bank card info; only maskedNumber may be absent, while cardType, id and status must
 * be present.
 */
package ru.renremex.gorodpay.cards.data.response

import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.cards.data.common.dto.CardStatus
import ru.renremex.gorodpay.cards.data.common.dto.CardType

@JsonClass(generateAdapter = true)
data class CardInfoResponse(
    val cardType: CardType,
    val maskedNumber: String?,
    val id: String,
    val status: CardStatus
)
