/*
 * Wraps an object's nearest_stations list, which may be null.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json

class LinksResponse(
    @Json(name = "nearest_stations") val nearestStations: List<NearestStationResponse>?
)
