/*
 * Holds optional vehicle features from the JSON keys IsLowFloorVehicle and HasConditioning, both
 * kept as raw strings.
 */
package ru.renremex.gorodpay.features.map.data.transportonline.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleExtensionsResponse(
    @Json(name = "IsLowFloorVehicle")
    val isLowFloor: String? = null,
    @Json(name = "HasConditioning")
    val hasConditioning: String? = null,
)
