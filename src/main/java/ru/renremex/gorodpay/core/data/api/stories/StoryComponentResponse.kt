/*
 * Holds one extra story slide as decoded by Moshi, and the JSON key textButton fills buttonText.
 */
package ru.renremex.gorodpay.core.data.api.stories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only linkType and position must be present and non-null. Every other field may be missing or
 * null.
 */
@JsonClass(generateAdapter = true)
data class StoryComponentResponse(
    val createdUtc: Date?,
    val title: String?,
    val text: String?,
    val image: String?,
    val linkValue: String?,
    @Json(name = "textButton")
    val buttonText: String?,
    val linkType: LinkType,
    val position: Int,
)
