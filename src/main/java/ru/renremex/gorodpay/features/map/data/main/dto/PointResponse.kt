/*
 * Holds a point as Moshi reads it from JSON: latitude under "lat" and longitude under "lon", both
 * required.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PointResponse(
    @Json(name = "lat") val latitude: Double,
    @Json(name = "lon") val longitude: Double
)
