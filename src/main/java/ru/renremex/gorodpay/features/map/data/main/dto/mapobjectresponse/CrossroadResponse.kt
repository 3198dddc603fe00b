/*
 * Converts a crossroad entry from JSON into a domain Place with only an id, point, user point,
 * name and region. It is the only converter here that accepts a missing id.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

class CrossroadResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String,
    @Json(name = "point") val point: PointResponse?,
    @Json(name = "region_id") val regionId: String?
)
    : MapObjectResponse()

fun CrossroadResponse.toDomain(userPoint: Point? = null): MapObject? {
    /**
     * A null id becomes MapObjectId.UNKNOWN instead of failing, so crossroads without an id still
     * convert.
     */
    val id = if (id != null) MapObjectId(id) else  MapObjectId.UNKNOWN
    /**
     * With neither a response point nor a userPoint the result is null.
     */
    val point = point?.toDomain() ?: userPoint ?: return null
    return Place(id, point, userPoint, name, regionId)
}
