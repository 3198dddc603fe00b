/*
 * Describes a transport route item with its name, subtype, end stop names, directions and color.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.features.map.data.main.dto.DirectionResponse

/**
 * Id, name and subtype are non-null. The other fields may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class RouteResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "subtype") val subtype: String,
    @Json(name = "from_name") val fromName: String?,
    @Json(name = "to_name") val toName: String?,
    @Json(name = "directions") val directions: List<DirectionResponse>?,
    @Json(name = "color") val color: String?,
) : MapObjectResponse()
