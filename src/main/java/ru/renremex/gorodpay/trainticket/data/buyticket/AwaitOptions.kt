/*
 * Moshi-generated JSON model holding a retry count and the interval between retries.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwaitOptions(
    val retryCount: Int,
    val retryInterval: Int
)
