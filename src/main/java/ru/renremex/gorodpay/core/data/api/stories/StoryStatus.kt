/*
 * Lists the story statuses the API can send, matched by their capitalized JSON names.
 */
package ru.renremex.gorodpay.core.data.api.stories

import com.squareup.moshi.Json

enum class StoryStatus {
    @Json(name = "None")
    NONE,
    @Json(name = "Publish")
    PUBLISH,
    @Json(name = "Hidden")
    HIDDEN
}
