/*
 * Maps a project item to a domain Place that carries only its id, name, point, user point and
 * region.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json

import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

class ProjectResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "point")
    val point: PointResponse?,
    @Json(name = "region_id")
    val regionId: String?,
) : MapObjectResponse()

fun ProjectResponse.toDomain(userPoint: Point? = null): MapObject? {
    return Place(
    id = MapObjectId(this.id),
    name = this.name,
    point = point?.toDomain() ?: userPoint ?: return null,
    userPoint = userPoint,
    regionId = regionId,
)
}
