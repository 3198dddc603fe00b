/*
 * Carries two required integers, retryCount and retryInterval, decoded from JSON.
 */
package ru.renremex.gorodpay.rates.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwaitOptions(
    val retryCount: Int,
    val retryInterval: Int,
)
