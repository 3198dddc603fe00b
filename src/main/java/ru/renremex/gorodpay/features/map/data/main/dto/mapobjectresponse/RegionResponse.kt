/*
 * Converts a region response to a domain Region, returning null when the region has no point.
 * The region's centre comes from JSON under "default_pos" (the field the region calls ask for).
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.Region

@JsonClass(generateAdapter = true)
class RegionResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "default_pos") val point: PointResponse?
)

fun RegionResponse.toDomain(): Region? {
    return Region(
        id = this.id,
        name = this.name,
        point = this.point?.toDomain() ?: return null
    )
}
