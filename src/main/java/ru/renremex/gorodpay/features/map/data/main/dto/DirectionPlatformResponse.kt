/*
 * Holds one platform of a route direction as decoded from JSON.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter. A missing non-null field fails decoding, while a missing
 * transitions list stays null.
 */
@JsonClass(generateAdapter = true)
class DirectionPlatformResponse(
    @Json(name = "id") val id: String,
    // ID станции, которой принадлежит эта платформа
    @Json(name = "station_id") val stationId: String,
    // Название
    @Json(name = "name") val name: String,
    // Координата этой платформы
    @Json(name = "geometry") val geometry: GeometryResponse,
    @Json(name = "transitions") val transitionsColor: List<TransitionColorResponse>? = null
)
