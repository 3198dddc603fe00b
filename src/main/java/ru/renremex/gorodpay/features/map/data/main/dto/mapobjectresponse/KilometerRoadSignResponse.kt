/*
 * Holds a kilometre road-sign entry parsed by Moshi. Its point is non-null, and the JSON "value"
 * field is stored in number.
 * Converts a kilometer road sign into a domain Place at the sign's own point, so its location
 * never depends on the user.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

class KilometerRoadSignResponse(
    @Json(name = "id") val id: String,
    @Json(name = "point") val point: PointResponse,
    @Json(name = "region_id") val regionId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "value") val number: Int?
) : MapObjectResponse()

fun KilometerRoadSignResponse.toDomain(userPoint: Point? = null): MapObject = Place(
    id = MapObjectId(this.id),
    point = this.point.toDomain(),
    userPoint = userPoint,
    name = name ?: number?.toString().orEmpty(),
    regionId = regionId,
    caption = "Километровый дорожный знак"
)
