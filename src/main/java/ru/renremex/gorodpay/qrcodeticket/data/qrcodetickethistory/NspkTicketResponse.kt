/*
 * Moshi codegen model of one paid NSPK ticket in the history response; invoiceId, paymentDate and
 * price are required, so their absence fails parsing, while route, carrier and provider may be
 * null.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class NspkTicketResponse(
    @Json(name = "invoiceId") val invoiceId: String,
    @Json(name = "transactionId") val transactionId: Long?,
    @Json(name = "paymentDateUtc") val paymentDate: Date,
    @Json(name = "routeIdentifier") val routeId: String?,
    @Json(name = "routeName") val routeName: String?,
    @Json(name = "carrierName") val carrierName: String?,
    @Json(name = "price") val price: Double,
    @Json(name = "qrPaymentProvider") val qrProvider: String?
)
