/*
 * Moshi-serialized purchase body: ticket items, buyer email, optional saved card id and the
 * recurrent-payment flag.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BuyRequest(
    val items: List<BuyTicketRequest>,
    val email: String,
    val paymentCardId: String?,
    val allowRecurrentPayment: Boolean
)
