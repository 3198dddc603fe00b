package ru.renremex.gorodpay.trainticket.data.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Wagon(
    val minPrice: Double,
    val maxPrice: Double,
    val wagonType: String
)
