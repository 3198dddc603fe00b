/*
 * Purchase reply: invoiceId for status checks, optional provider data and retry settings.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BuyQrTicketResponse(
    val invoiceId: String,
    val paymentTypeInfo: PaymentTypeInfo?,
    val awaitOptions: AwaitOptions?
)
