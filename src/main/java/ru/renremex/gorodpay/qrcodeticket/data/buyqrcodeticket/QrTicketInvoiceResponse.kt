/*
 * Decodes the invoice status reply with Moshi and reduces its status string to two flags.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class QrTicketInvoiceResponse(
    @Json(name = "invoiceStatus") val status: String,
    @Json(name = "transactionId") val transactionId: Long?,
    @Json(name = "receivedTimeUtc") val buyTime: Date?,
) {
    /**
     * Case-sensitive match, so any other status leaves both flags false.
     */
    val isInvoiceFinished = status == "Finished"
    val isInvoiceFailed = status == "PaymentFail"
}
