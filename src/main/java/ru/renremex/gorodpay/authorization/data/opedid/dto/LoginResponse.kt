/*
 * Token pair from the token endpoint, read from snake_case keys; a missing access token fails
 * parsing, while the refresh token may be null.
 */
package ru.renremex.gorodpay.authorization.data.opedid.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
   @Json(name = "access_token") val accessToken: String,
   @Json(name = "refresh_token") val refreshToken: String?
)
