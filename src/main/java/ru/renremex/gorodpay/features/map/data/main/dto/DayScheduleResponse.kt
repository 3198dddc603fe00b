/*
 * One working-hours interval of a weekday as Moshi reads it: opening and closing times as "HH:mm"
 * strings, both required.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DayScheduleResponse(
    @Json(name = "from") val from: String,
    @Json(name = "to") val to: String
)
