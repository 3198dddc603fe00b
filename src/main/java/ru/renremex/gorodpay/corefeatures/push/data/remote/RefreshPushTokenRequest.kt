/*
 * Moshi-serialized body for swapping tokens: the new token to register, the old one to drop, the
 * platform and the version. The platform property is written as mobilePlatform.
 */
package ru.renremex.gorodpay.corefeatures.push.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefreshPushTokenRequest(
    @Json(name = "tokenToRegister") val tokenToRegister: String,
    @Json(name = "tokenToUnRegister") val tokenToUnRegister: String,
    @Json(name = "mobilePlatform") val platform: String,
    @Json(name = "version") val version: String = "10.1.0"
)
