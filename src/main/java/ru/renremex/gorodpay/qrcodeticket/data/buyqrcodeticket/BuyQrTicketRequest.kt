/*
 * Purchase body for buyTicket; the tid field goes out under the JSON name qrData.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BuyQrTicketRequest(
    @Json(name = "qrData")
    val tid: String,
    @Json(name = "paymentCardId")
    val paymentCardId: String?,
    @Json(name = "allowRecurrentPayment")
    val allowRecurrentPayment: Boolean
)
