package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WeekDayScheduleResponse(
    @Json(name = "working_hours") val hours: List<DayScheduleResponse>
)
