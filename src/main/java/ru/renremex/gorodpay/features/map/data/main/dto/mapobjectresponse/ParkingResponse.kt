/*
 * Describes a parking item with its name, point, region, address and schedule, and maps it to a
 * domain Place. If the item has no point, the user's location is used instead.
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

class ParkingResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "point") val point: PointResponse?,
    @Json(name = "region_id") val regionId: String?,
    @Json(name = "address_name") val address: String?,
    @Json(name = "schedule") val schedule: ScheduleResponse?,
) : MapObjectResponse()

/**
 * A missing name becomes an empty string. If the schedule is null, the Place gets no schedule.
 */
fun ParkingResponse.toDomain(userPoint: Point? = null): MapObject? {
    return Place(
    id = MapObjectId(this.id),
    name = name.orEmpty(),
    point = point?.toDomain() ?: userPoint ?: return null,
    userPoint = userPoint,
    regionId = this.regionId,
    address = address,
    caption = "Парковка",
    schedule = schedule?.toDomain()
)
}
