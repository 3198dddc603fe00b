/*
 * Moshi-parsed favorite as the server returns it from the list, add and update calls. It uses the
 * same JSON keys as the request, so comment carries the name and description carries the address
 * text. Unlike in the request, the id here is never null.
 */
package ru.renremex.gorodpay.features.map.data.favorites.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class FavoriteObjectResponse(
    @Json(name = "comment") val name: String,
    @Json(name = "customName") val customName: String?,
    @Json(name = "id") val id: String,
    @Json(name = "objectId") val objectId: String,
    @Json(name = "objectType") val objectType: String,
    @Json(name = "lat") val lat: Double?,
    @Json(name = "lon") val lon: Double?,
    @Json(name = "favoritePlaceType") val favoritePlaceType: String,
    @Json(name = "transportType") val transportType: String?,
    @Json(name = "fromName") val fromName: String?,
    @Json(name = "toName") val toName: String?,
    @Json(name = "stationColor") val stationColor: String?,
    @Json(name = "description") val addressDescription: String?
)
