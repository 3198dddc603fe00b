/*
 * Holds one purchase as Moshi decodes it: invoice id, total cost, an optional ticket list and an
 * optional receipt URL.
 */
package ru.renremex.gorodpay.trainticket.data.tickets

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserTicketResponse(
    val invoiceId: String,
    val cost: Double,
    val tickets: List<TicketResponse>?,
    val receiptUrl: String?,
)
