/*
 * Purchase reply: the invoice id, plus payment details and retry settings that may be absent.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BuyTicketResponse(
    val invoiceId: String,
    val paymentTypeInfo: PaymentTypeInfo?,
    val awaitOptions: AwaitOptions?
)
