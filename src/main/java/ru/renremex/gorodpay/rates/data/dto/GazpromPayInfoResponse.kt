/*
 * Wraps a single optional deepLink string decoded from a JSON response.
 */
package ru.renremex.gorodpay.rates.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GazpromPayInfoResponse(
    val deepLink: String?,
)
