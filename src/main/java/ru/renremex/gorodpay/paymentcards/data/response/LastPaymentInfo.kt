/*
 * Moshi-parsed record of the user's last payment, which toPaymentData turns into PaymentData. Only
 * the date and the raw payment-type string are required. The card fields and the bank id may be
 * null.
 */
package ru.renremex.gorodpay.paymentcards.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

import ru.renremex.gorodpay.cards.data.common.dto.CardType

@JsonClass(generateAdapter = true)
internal class LastPaymentInfo(
    @Json(name = "lastPaymentDate") val lastPaymentDate: Date,
    @Json(name = "paymentType") val paymentType: String,
    @Json(name = "paymentCardId") val cardId: String?,
    @Json(name = "paymentCardType") val cardType: CardType?,
    @Json(name = "paymentCardMaskedPan") val cardMaskedPan: String?,
    @Json(name = "paymentCardName") val cardName: String?,
    @Json(name = "bankId") val bankId: String? = null,
)
