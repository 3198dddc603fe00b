/*
 * Converts a gate entry from JSON into a domain Place built from its id, name and region. The
 * point falls back to the user's location.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

class GateResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "point") val point: PointResponse?,
    @Json(name = "region_id") val regionId: String?
)
    : MapObjectResponse()

fun GateResponse.toDomain(userPoint: Point? = null): MapObject? {
    val id = MapObjectId(id)
    /**
     * Returns null only when both the response point and userPoint are null. userPoint is still
     * passed separately to Place.
     */
    val point = point?.toDomain() ?: userPoint ?: return null
    return Place(id, point, userPoint, name, regionId)
}
