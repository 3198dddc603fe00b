/*
 * Moshi-serialized body for unregistering a device: the push token the backend should stop sending
 * to.
 */
package ru.renremex.gorodpay.corefeatures.push.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnregisterPushTokenRequest(
    @Json(name = "token") val token: String
)
