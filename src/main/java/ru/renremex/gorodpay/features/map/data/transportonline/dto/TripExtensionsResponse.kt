/*
 * Trip extension fields under their JSON key names. Only type is non-null, so parsing fails when
 * it is absent. routeName and direction default to null.
 */
package ru.renremex.gorodpay.features.map.data.transportonline.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripExtensionsResponse(
    @Json(name = "RouteId2Gis") val id: String?,
    @Json(name = "TransportType2Gis") val type: String,
    @Json(name = "RouteName") val routeName: String? = null,
    @Json(name = "Direction") val direction: String? = null
)
