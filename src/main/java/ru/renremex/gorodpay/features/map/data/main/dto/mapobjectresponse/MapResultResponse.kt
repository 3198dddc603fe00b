/*
 * Moshi holder for the items array; each element decodes to a MapObjectResponse subtype.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MapResultResponse(
    @Json(name = "items")
    val items: List<MapObjectResponse>
)
