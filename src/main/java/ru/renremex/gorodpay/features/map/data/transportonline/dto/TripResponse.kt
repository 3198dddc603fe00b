/*
 * Trip data with a required routeId and optional extensions read from the extParams key.
 */
package ru.renremex.gorodpay.features.map.data.transportonline.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripResponse(
    @Json(name = "extParams") val extensions: TripExtensionsResponse?,
    @Json(name = "routeId") val routeId: String,
)
