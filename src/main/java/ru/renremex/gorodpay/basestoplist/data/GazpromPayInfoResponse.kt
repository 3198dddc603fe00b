/*
 * Moshi model that reads the nullable deepLink string inside the gazpromPayInfo object.
 */
package ru.renremex.gorodpay.basestoplist.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GazpromPayInfoResponse(
    @Json(name = "deepLink") val deepLink: String?
)
