/*
 * Moshi-generated JSON model for a taxi response, carrying a nullable list of options.
 */
package ru.renremex.gorodpay.features.map.data.taxi.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class YandexTaxiResponse(
    @Json(name = "options")
    val options: List<YandexTaxiOptionsResponse>?
)
