/*
 * Holds one story as decoded by Moshi, with the fields of its own first slide, its preview data,
 * its status and an optional list of further slides. The JSON keys imageMini and textButton are
 * renamed.
 */
package ru.renremex.gorodpay.core.data.api.stories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated adapter requires id, status, isAutoPlayStory, linkType and sortOrder to be
 * present.
 */
@JsonClass(generateAdapter = true)
data class StoryResponse(
    val id: String,
    val createdUtc: Date?,
    val status: StoryStatus,
    val title: String?,
    val previewTitle: String?,
    val text: String?,
    val image: String?,
    @Json(name = "imageMini")
    val previewImage: String?,
    val linkValue: String?,
    @Json(name = "textButton")
    val buttonText: String?,
    val isAutoPlayStory: Boolean,
    val linkType: LinkType,
    val components: List<StoryComponentResponse>?,
    val sortOrder: Int,
    val contactId: String?,
    val senderSystem: String?,
)
