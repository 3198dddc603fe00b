/*
 * Holds a station entrance as Moshi reads it from JSON, with @Json names mapping keys such as
 * region_id and comment onto the properties.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.LinksResponse
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.ScheduleResponse

/**
 * Routes and color are non-nullable here, unlike in the platform payload, so the entrance mapper
 * reads them without null checks.
 */
class StationEntranceResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "subtype") val subtype: String,
    @Json(name = "point") val point: PointResponse?,
    @Json(name = "region_id") val regionId: String?,
    @Json(name = "routes") val routes: List<RouteResponse>,
    @Json(name = "links") val links: LinksResponse?,
    @Json(name = "schedule") val schedule: ScheduleResponse?,
    @Json(name = "color") val color: String,
    @Json(name = "comment") val exitName: String? // for metro
) : MapObjectResponse()
