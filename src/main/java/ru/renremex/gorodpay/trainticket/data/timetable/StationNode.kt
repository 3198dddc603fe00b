/*
 * Station node from timetable JSON: id and name are required, and city and region are optional.
 */
package ru.renremex.gorodpay.trainticket.data.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StationNode(
    val id: String,
    val name: String,
    val cityName: String?,
    val regionName: String?
)
