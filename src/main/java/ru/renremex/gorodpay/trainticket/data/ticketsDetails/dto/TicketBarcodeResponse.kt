/*
 * Moshi-parsed ticket barcode payload, in which both the text and the format may be absent.
 */
package ru.renremex.gorodpay.trainticket.data.ticketsDetails.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TicketBarcodeResponse(
    val ticketBarcodeText: String?,
    val barcodeType: BarcodeType?
)
