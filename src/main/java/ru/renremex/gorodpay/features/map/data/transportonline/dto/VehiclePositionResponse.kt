/*
 * Carries a vehicle's coordinates, bearing and speed as parsed by Moshi; every field is required.
 */
package ru.renremex.gorodpay.features.map.data.transportonline.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehiclePositionResponse(
    val latitude: Double,
    val longitude: Double,
    val bearing: Float,
    val speed: Float
)
