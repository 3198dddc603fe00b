/*
 * Feed header whose timestamp becomes the domain event's timestamp.
 */
package ru.renremex.gorodpay.features.map.data.transportonline.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderResponse(
    val timestamp: Long,
)
