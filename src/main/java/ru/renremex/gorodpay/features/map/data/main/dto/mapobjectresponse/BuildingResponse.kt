/*
 * Converts a building entry from JSON into a domain Place, with purposeName serving as both the
 * fallback name and the caption.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

class BuildingResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "purpose_name") val purposeName: String,
    @Json(name = "point") val point: PointResponse?,
    @Json(name = "region_id") val regionId: String?,
    @Json(name = "address_name") val address: String?
) : MapObjectResponse()

fun BuildingResponse.toDomain(userPoint: Point? = null): MapObject? {
    val id = MapObjectId(id)
    val name = name ?: purposeName
    /**
     * Unlike the other converters, this does not fall back to userPoint: a building without its
     * own point yields null.
     */
    val point = point?.toDomain() ?: return null
    /**
     * address and purposeName are passed by position, so they depend on Place's parameter order
     * after regionId.
     */
    return Place(id, point, userPoint, name, regionId, address, purposeName)
}
