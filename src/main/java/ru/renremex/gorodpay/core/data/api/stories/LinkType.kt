/*
 * Story link kinds, with the exact JSON spellings Moshi reads and writes.
 */
package ru.renremex.gorodpay.core.data.api.stories

import com.squareup.moshi.Json

enum class LinkType {
    @Json(name = "None")
    NONE,

    @Json(name = "HyperLink")
    HYPERLINK,

    @Json(name = "Screen")
    SCREEN,

    @Json(name = "DeepLink")
    DEEPLINK
}
