/*
 * Moshi-generated parse target for the FAQ payload, reading question themes from the
 * "promlemsBlocks" key.
 */
package ru.renremex.gorodpay.features.help.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FaqResponse(
    @Json(name = "promlemsBlocks")
    val questionThemes: List<QuestionThemeResponse>
)
