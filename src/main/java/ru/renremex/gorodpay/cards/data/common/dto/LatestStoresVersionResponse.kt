/*
 * Moshi model of the latest version string for each store; all four keys are required and
 * non-null.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestStoresVersionResponse constructor(
    @Json(name = "ios") val iosVersion: String,
    @Json(name = "android") val androidVersion: String,
    @Json(name = "huawei") val huaweiVersion: String,
    @Json(name = "rustore") val rustoreVersion: String
)
