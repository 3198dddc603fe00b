/*
 * Moshi-serialized body for adding or updating a favorite. The display name goes out under the
 * JSON key comment, and addressDescription goes out under description. The id defaults to null,
 * which is what the mappers send when no existing favorite is given.
 */
package ru.renremex.gorodpay.features.map.data.favorites.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class FavoriteObjectRequest(
    @Json(name = "comment") val name: String,
    @Json(name = "customName") val customName: String?,
    @Json(name = "id") val id: String? = null,
    @Json(name = "favoritePlaceType") val favoritePlaceType: String,
    @Json(name = "objectId") val objectId: String,
    @Json(name = "objectType") val objectType: String,
    @Json(name = "lat") val lat: Double?,
    @Json(name = "lon") val lon: Double?,
    @Json(name = "transportType") val transportType: String?,
    @Json(name = "fromName") val fromName: String?,
    @Json(name = "toName") val toName: String?,
    @Json(name = "stationColor") val stationColor: String?,
    @Json(name = "description") val addressDescription: String?
)
