/*
 * Moshi generates the adapter for this response holding one nullable payment URL.
 */
package ru.renremex.gorodpay.rates.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpekInfoResponse(val payUrl: String?)
