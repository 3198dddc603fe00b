/*
 * Moshi model of a nearest station: the JSON "comment" field fills lineName, and
 * internalTransition has a constructor default of false.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json

class NearestStationResponse(
    @Json(name = "color") val color: String,
    @Json(name = "name") val name: String,
    @Json(name = "comment") val lineName: String,
    @Json(name = "id") val id: String,
    @Json(name = "internal_transition") val internalTransition: Boolean = false
)
