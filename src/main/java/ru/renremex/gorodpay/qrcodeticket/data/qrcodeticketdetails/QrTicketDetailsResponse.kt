/*
 * Moshi model of a purchased ticket's details. Every field except ticketId is required, so a reply
 * that lacks any of them fails decoding.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodeticketdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class QrTicketDetailsResponse(
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "paymentDateUtc") val paymentDate: Date,
    @Json(name = "routeIdentifier") val routeId: String,
    @Json(name = "routeName") val routeName: String,
    @Json(name = "vehicle") val vehicleName: String,
    @Json(name = "carrierName") val carrierName: String,
    @Json(name = "price") val price: Int,
    @Json(name = "ticketType") val type: String,
    @Json(name = "ticketId") val ticketId: Long?
)
