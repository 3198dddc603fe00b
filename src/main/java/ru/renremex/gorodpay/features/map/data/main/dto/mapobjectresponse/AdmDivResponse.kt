/*
 * Parses an administrative-division map object from JSON with Moshi and turns it into a domain
 * Place. The point comes from the response, or else from the user's location. The Place's caption
 * is picked from the subtype string.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import ru.renremex.gorodpay.features.map.data.main.dto.PointResponse
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

class AdmDivResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "subtype") val subtype: String,
    @Json(name = "point") val point: PointResponse?,
    @Json(name = "region_id") val regionId: String?
)
    : MapObjectResponse()

/**
 * Returns null only when both the response point and userPoint are null. userPoint is also handed
 * to Place in its own argument, even when it was used as the point.
 */
fun AdmDivResponse.toDomain(userPoint: Point? = null): MapObject? {
    val id = MapObjectId(id)
    val point = point?.toDomain() ?: userPoint ?: return null
    val caption = getCaption(subtype)
    return Place(id, point, userPoint, name, regionId, caption = caption)
}

/**
 * Maps the server subtype to a display caption. Any subtype not listed here, for example "street",
 * gets the same caption as "place".
 */
private fun getCaption(subtype: String): String {
    return when (subtype) {
        "city" -> "Город"
        "living_area" -> "Микрорайон"
        "district" -> "Район"
        "place" -> "Место"
        "division" -> "Округ"
        "district_area" -> "Район области"
        "region" -> "Регион"
        "settlement" -> "Населённый пункт"
        else -> "Место"
    }
}
