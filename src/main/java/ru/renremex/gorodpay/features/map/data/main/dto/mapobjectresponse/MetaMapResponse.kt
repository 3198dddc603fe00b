/*
 * Holds the response status code, read from the JSON field named code.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MetaMapResponse(
    @Json(name = "code")
    val resultCode: Int
)
