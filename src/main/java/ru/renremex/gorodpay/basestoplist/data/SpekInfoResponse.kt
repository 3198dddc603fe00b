/*
 * Moshi model for spekInfo, exposing the JSON key payUrl as nullable url.
 */
package ru.renremex.gorodpay.basestoplist.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SpekInfoResponse(
    @Json(name = "payUrl") val url: String?
)
