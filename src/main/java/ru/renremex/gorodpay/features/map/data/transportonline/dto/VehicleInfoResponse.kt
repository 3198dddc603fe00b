/*
 * Parses one vehicle's id and its extParams object; Moshi requires both, since neither has a
 * default.
 */
package ru.renremex.gorodpay.features.map.data.transportonline.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleInfoResponse(
    val id: String,
    @Json(name = "extParams")
    val extensions: VehicleExtensionsResponse
)
