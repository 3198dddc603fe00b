/*
 * Turns an attraction map object from JSON into a domain Place whose caption is the server's
 * subtypeName, passed through unchanged.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

class AttractionResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "full_name") val fullName: String?,
    @Json(name = "subtype_name") val subtypeName: String,
    @Json(name = "point") val point: PointResponse?,
    @Json(name = "region_id") val regionId: String?
) : MapObjectResponse()

fun AttractionResponse.toDomain(userPoint: Point? = null): MapObject? {
    val id = MapObjectId(id)
    /**
     * Prefers name, then fullName; when both are null the Place gets an empty name instead of the
     * conversion failing.
     */
    val name = name ?: fullName ?: ""
    /**
     * The user's location stands in for a missing point; with neither one the result is null.
     */
    val point = point?.toDomain() ?: userPoint ?: return null
    return Place(id, point, userPoint, name, regionId, caption = subtypeName)
}
