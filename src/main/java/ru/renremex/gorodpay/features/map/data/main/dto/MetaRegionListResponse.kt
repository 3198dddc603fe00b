/*
 * Holds the code field of region list metadata as resultCode.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MetaRegionListResponse(
    @Json(name = "code") val resultCode: Int
)
