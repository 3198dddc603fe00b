/*
 * Turns a branch entry from JSON into a domain Place that carries its address and converted
 * schedule but no caption. The point falls back to the user's location.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.ScheduleResponse
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

class BranchResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "point") val point: PointResponse?,
    @Json(name = "region_id") val regionId: String?,
    @Json(name = "address_name") val address: String?,
    @Json(name = "schedule") val schedule: ScheduleResponse?
) : MapObjectResponse()

fun BranchResponse.toDomain(userPoint: Point? = null): MapObject? {
    val id = MapObjectId(id)
    val name = name ?: ""
    /**
     * When both the response point and userPoint are null the whole branch is dropped, so the
     * schedule is never converted.
     */
    val point = point?.toDomain() ?: userPoint ?: return null
    /**
     * Converted only when present, so a missing schedule stays null in the Place rather than
     * becoming an empty value.
     */
    val schedule = schedule?.toDomain()
    return Place(id, point, userPoint, name, regionId, address = address, schedule = schedule)
}
