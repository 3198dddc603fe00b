/*
 * Wraps one nullable qrcPayload string decoded from JSON.
 */
package ru.renremex.gorodpay.rates.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SbpInfoResponse(
    val qrcPayload: String?,
)
