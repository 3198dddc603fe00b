/*
 * Moshi-generated JSON model for one taxi option, holding its optional price.
 */
package ru.renremex.gorodpay.features.map.data.taxi.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class YandexTaxiOptionsResponse(
    @Json(name = "price")
    val price: Float?
)
