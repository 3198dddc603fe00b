/*
 * Moshi model of the invoice reply from GetInvoice; the repository reads only its status string.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TicketInvoiceResponse(
    val status: String
)
