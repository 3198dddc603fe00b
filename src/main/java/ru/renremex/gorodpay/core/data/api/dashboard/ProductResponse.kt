/*
 * Product JSON model; date reads the "stamp" key, and an absent date or name becomes null.
 */
package ru.renremex.gorodpay.core.data.api.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProductResponse(
    val id: Long,
    @Json(name = "stamp") val date: Date? = null,
    val name: String? = null,
)
