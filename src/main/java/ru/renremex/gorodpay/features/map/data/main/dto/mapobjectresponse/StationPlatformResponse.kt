/*
 * Holds a station platform as Moshi reads it from JSON. Routes and color are nullable, so the
 * platform mapper guards both.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.LinksResponse
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.ScheduleResponse

/**
 * Its fields match StationResponse one for one, and both extend MapObjectResponse. The entrance
 * payload also has a comment field.
 */
class StationPlatformResponse(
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
