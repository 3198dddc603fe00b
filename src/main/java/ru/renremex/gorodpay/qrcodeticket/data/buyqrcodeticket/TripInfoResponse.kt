/*
 * Moshi model of a trip reply. A missing route or price fails decoding, while ticket type and
 * carrier may be null.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TripInfoResponse(
    @Json(name = "routeIdentifier") val routeId: String,
    @Json(name = "routeName") val routeName: String,
    @Json(name = "sum") val price: Int,
    @Json(name = "typeTicket") val ticketType: String?,
    @Json(name = "carrierName") val carrierName: String?
)
