/*
 * Token pair from the external-token login, read from camelCase keys; the refresh token may be
 * missing or null.
 */
package ru.renremex.gorodpay.authorization.data.opedid.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GidLoginResponse(
   @Json(name = "accessToken") val accessToken: String,
   @Json(name = "refreshToken") val refreshToken: String?
)
