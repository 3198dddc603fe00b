/*
 * Moshi wrapper for the region items array. The list is non-null, so the JSON must contain it.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.RegionResponse

@JsonClass(generateAdapter = true)
class RegionListResultResponse(
    @Json(name = "items") val items: List<RegionResponse>
)
