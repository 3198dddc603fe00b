package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegionListResponse(
    @Json(name = "result") val result: RegionListResultResponse?,
    @Json(name = "meta") val meta: MetaRegionListResponse
)
