/*
 * Moshi-generated JSON model holding two integer fields, retryCount and retryInterval.
 */
package ru.renremex.gorodpay.basestoplist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AwaitOptions(
    val retryCount: Int,
    val retryInterval: Int,
)
