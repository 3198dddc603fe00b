/*
 * Moshi-serialized ticket purchase body: cardId, cardType and allowRecurrentPayment must be given,
 * while the other fields default to null.
 */
package ru.renremex.gorodpay.rates.data.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TicketPurchaseRequest(
    val ticketTypeId: String? = null,
    val dateActivation: Date? = null,
    val allPrepayTicketIds: List<String>? = null,
    val cardId: String,
    val cardType: String,
    val paymentCardId: String? = null,
    val allowRecurrentPayment: Boolean
)
