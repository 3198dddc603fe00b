/*
 * Combines a vehicle's trip, position, identity and timestamp into one Moshi record; all four are
 * required.
 */
package ru.renremex.gorodpay.features.map.data.transportonline.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleResponse(
    val trip: TripResponse,
    val position: VehiclePositionResponse,
    val vehicle: VehicleInfoResponse,
    val timestamp: Long
)
