/*
 * Top-level feed message that Moshi builds from each hub push: the entity list plus a header.
 */
package ru.renremex.gorodpay.features.map.data.transportonline.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedMessageResponse(
    val entities: List<FeedEntityResponse>,
    val header: HeaderResponse,
)
