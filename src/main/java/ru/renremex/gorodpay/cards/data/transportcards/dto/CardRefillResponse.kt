/*
 * Moshi-parsed reply to a refill request: an invoice id with optional payment type and await
 * options.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardRefillResponse(
    val invoiceId: String,
    val paymentTypeInfo: PaymentTypeInfoResponse?,
    val awaitOptions: AwaitOptions?
)
