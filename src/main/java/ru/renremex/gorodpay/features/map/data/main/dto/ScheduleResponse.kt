package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json

class ScheduleResponse(
    @Json(name = "Fri") val friday: WeekDayScheduleResponse?,
    @Json(name = "Mon") val monday: WeekDayScheduleResponse?,
    @Json(name = "Sat") val saturday: WeekDayScheduleResponse?,
    @Json(name = "Thu") val thursday: WeekDayScheduleResponse?,
    @Json(name = "Tue") val tuesday: WeekDayScheduleResponse?,
    @Json(name = "Wed") val wednesday: WeekDayScheduleResponse?,
    @Json(name = "Sun") val sunday: WeekDayScheduleResponse?
)
