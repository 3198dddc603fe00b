/*
 * Holds the new token pair; Moshi maps the snake_case JSON keys onto these fields.
 */
package ru.renremex.gorodpay.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both tokens are non-null without defaults, so the generated adapter fails if either key is
 * missing.
 */
@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "refresh_token")
    val refreshToken: String,
)
