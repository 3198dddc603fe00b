/*
 * Current-month payment sum and count plus the payment list. Missing fields default to zero and an
 * empty list.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentHistoryResponse(
    val currentMonthPaymentSum: Int = 0,
    val currentMonthPaymentCount: Int = 0,
    @Json(name = "transportCardPayment")
    val payments: List<PaymentResponse> = emptyList(),
)
