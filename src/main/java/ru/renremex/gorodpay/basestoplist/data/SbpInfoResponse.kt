/*
 * Moshi model for the sbpInfo object, reading its optional qrcPayload string.
 */
package ru.renremex.gorodpay.basestoplist.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SbpInfoResponse(
    @Json(name = "qrcPayload") val qrcPayload: String?
)
