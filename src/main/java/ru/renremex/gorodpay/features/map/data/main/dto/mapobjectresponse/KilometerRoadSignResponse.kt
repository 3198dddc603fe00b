/*
 * Holds a kilometre road-sign entry parsed by Moshi. Its point is non-null, and the JSON "value"
 * field is stored in number.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse

class KilometerRoadSignResponse(
    @Json(name = "id") val id: String,
    @Json(name = "point") val point: PointResponse,
    @Json(name = "region_id") val regionId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "value") val number: Int?
) : MapObjectResponse()
