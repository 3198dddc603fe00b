/*
 * Moshi model for vtbInfo, mapping the JSON key payUrl to nullable url.
 */
package ru.renremex.gorodpay.basestoplist.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VtbInfoResponse(
    @Json(name = "payUrl") val url: String?
)
