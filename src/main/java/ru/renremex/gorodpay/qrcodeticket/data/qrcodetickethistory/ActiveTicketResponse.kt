/*
 * Moshi codegen model of one active ticket in a server response; only paymentDate is non-null, so
 * a missing or null paymentDateUtc fails parsing.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class ActiveTicketResponse(
    @Json(name = "transactionId")
    val transactionId: Long?,
    @Json(name = "paymentDateUtc")
    val paymentDate: Date,
    @Json(name = "routeIdentifier")
    val routeId: String?,
    @Json(name = "routeName")
    val routeName: String?,
    @Json(name = "qrPaymentProvider")
    val qrProvider: String?,
)
