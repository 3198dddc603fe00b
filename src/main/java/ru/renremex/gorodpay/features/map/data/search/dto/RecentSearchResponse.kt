/*
 * Holds a recent search as Moshi reads it from the server, with nullable coordinates, route names
 * and station details plus a creation time.
 */
package ru.renremex.gorodpay.features.map.data.search.dto

import com.squareup.moshi.Json

import java.util.Date

internal class RecentSearchResponse(
    @Json(name = "objectId")
    val objectId: String,
    @Json(name = "placeName")
    val placeName: String,
    @Json(name = "placeType")
    val placeType: String,
    @Json(name = "description")
    val placeAddress: String?,
    @Json(name = "lon")
    val lon: Double?,
    @Json(name = "lat")
    val lat: Double?,
    @Json(name = "fromName")
    val fromName: String?,
    @Json(name = "toName")
    val toName: String?,
    @Json(name = "stationColor")
    val stationColor: String?,
    @Json(name = "transportType")
    val transportType: String?,
    @Json(name = "createdUtc")
    val createdUtc: Date
)
