/*
 * Moshi model of a transition's color, which may be null.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TransitionColorResponse(
    @Json(name = "color") val color: String?
)
