/*
 * Moshi model of one train in the timetable response. Every field except carrierName is required,
 * and the transportSubType key is read into trainType. The origin and destination nodes supply the
 * station ids used in the mapped ticket.
 */
package ru.renremex.gorodpay.trainticket.data.timetable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class TimeTableResponseObj(
    val originTrainName: String,
    val destinationTrainName: String,
    val originNode: StationNode,
    val destinationNode: StationNode,
    val localArrivalDateTime: Date,
    val localDepartureDateTime: Date,
    val departureDateTime: Date,
    val isOutdated: Boolean,
    val tripDurationInMinutes: Int,
    val wagons: List<Wagon>,
    val trainNumber: String,
    val ticketTypeName: String,
    val carrierName: String?,
    val provider: String,
    @Json(name = "transportSubType")
    val trainType: String
)
