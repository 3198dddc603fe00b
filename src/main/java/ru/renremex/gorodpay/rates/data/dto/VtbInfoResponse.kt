/*
 * Moshi-generated adapter parses a response whose only field is a nullable payment URL.
 */
package ru.renremex.gorodpay.rates.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VtbInfoResponse(val payUrl: String?)
