/*
 * Holds a station as Moshi reads it from JSON, using the same keys and nullability as the platform
 * payload.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.LinksResponse
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.ScheduleResponse

/**
 * Only id, name and subtype are declared non-nullable. Point, region, routes, links, schedule and
 * color may all be absent.
 */
class StationResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "subtype") val subtype: String,
    @Json(name = "point") val point: PointResponse?,
    @Json(name = "region_id") val regionId: String?,
    @Json(name = "routes") val routes: List<RouteResponse>?,
    @Json(name = "links") val links: LinksResponse?,
    @Json(name = "schedule") val schedule: ScheduleResponse?,
    @Json(name = "color") val color: String?
) : MapObjectResponse()
