/*
 * Wraps bare coordinates as a Place with the UNKNOWN id, a point built from latitude and
 * longitude, and the user's point. It never returns null. The coordinates come from JSON under
 * "lat" and "lon".
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

class CoordinatesResponse(
    @Json(name = "lat") val latitude: Double,
    @Json(name = "lon") val longitude: Double
) : MapObjectResponse()

fun CoordinatesResponse.toDomain(userPoint: Point? = null): MapObject {
    val id = MapObjectId.UNKNOWN
    // Builds a PointResponse so that raw coordinates go through the same point conversion as the
    // other responses.
    val point = PointResponse(latitude, longitude).toDomain()
    return Place(id, point, userPoint)
}
