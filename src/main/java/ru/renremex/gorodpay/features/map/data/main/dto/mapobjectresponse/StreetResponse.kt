/*
 * Moshi-mapped street variant of MapObjectResponse. Its id and name are required, while the point
 * and region id may be missing.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json

import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse

class StreetResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "point") val point: PointResponse?,
    @Json(name = "region_id") val regionId: String?,
) : MapObjectResponse()
