/*
 * Top-level timetable response, where a null trains list maps to no tickets.
 */
package ru.renremex.gorodpay.trainticket.data.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimeTableResponse(
    val trains: List<TimeTableResponseObj>?
)
