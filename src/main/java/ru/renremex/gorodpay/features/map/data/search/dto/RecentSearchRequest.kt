/*
 * Describes the JSON body for saving a recent map search; Moshi writes each property under its
 * Json annotation name.
 */
package ru.renremex.gorodpay.features.map.data.search.dto

import com.squareup.moshi.Json

/**
 * placeAddress travels under the JSON key description, not placeAddress.
 */
internal class RecentSearchRequest(
    @Json(name = "objectId")
    val objectId: String,
    @Json(name = "placeName")
    val placeName: String,
    @Json(name = "placeType")
    val placeType: String,
    @Json(name = "description")
    val placeAddress: String?,
    @Json(name = "lat")
    val lat: Double?,
    @Json(name = "lon")
    val lon: Double?,
    @Json(name = "fromName")
    val fromName: String?,
    @Json(name = "toName")
    val toName: String?,
    @Json(name = "stationColor")
    val stationColor: String?,
    @Json(name = "transportType")
    val transportType: String?
)
