/*
 * Moshi model of a payment result; cardName, paymentSum and status are mandatory, while card
 * details, date, receipt and description may be null.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.JsonClass

import java.util.Date

import ru.renremex.gorodpay.cards.data.common.dto.CardType

@JsonClass(generateAdapter = true)
data class PaymentResponse(
    val cardName: String,
    val paymentSum: Int,
    val paymentCardName: String?,
    val paymentCardNumber: String?,
    val paymentCardType: CardType?,
    val paymentDate: Date?,
    val receiptUrl: String?,
    val description: String?,
    val status: String
)
