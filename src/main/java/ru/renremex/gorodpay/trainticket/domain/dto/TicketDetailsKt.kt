/*
 * Returns a copy of a ticket with its QR bitmaps and receipt link filled in, other fields
 * unchanged.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.graphics.Bitmap

import kotlin.Pair

fun TicketDetails.toCopyWithDetails(
    qrCodes: Pair<Bitmap?, Bitmap?>,
    receiptUrl: String?
): TicketDetails = when (this) {
    is TicketDetails.Single -> this.copy(qrCode = qrCodes.first, receiptUrl = receiptUrl)
    is TicketDetails.FromTo -> this.copy(
        ticketFrom = this.ticketFrom.copy(
            qrCode = qrCodes.first,
            receiptUrl = receiptUrl
        ),
        ticketTo = this.ticketTo.copy(qrCode = qrCodes.second, receiptUrl = receiptUrl)
    )
}
