/*
 * Carries one ticket of an order as Moshi decodes it, reading the JSON keys orderItemId,
 * originNode, destinationNode and transportSubType into renamed properties; carrier alone may be
 * missing or null.
 */
package ru.renremex.gorodpay.trainticket.data.tickets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

import ru.renremex.gorodpay.trainticket.data.timetable.StationNode

@JsonClass(generateAdapter = true)
class TicketResponse(
    @Json(name = "orderItemId") val orderId: Int,
    @Json(name = "originNode") val originStation: StationNode,
    @Json(name = "destinationNode") val destinationStation: StationNode,
    val trainNumber: String,
    val cost: Double,
    val isActive: Boolean,
    val departureTime: Date,
    val arrivalTime: Date,
    @Json(name = "transportSubType") val trainType: String,
    val ticketTypeName: String,
    val wagonType: String,
    val carrier: String?,
)
