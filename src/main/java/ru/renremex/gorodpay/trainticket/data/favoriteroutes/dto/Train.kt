/*
 * One parsed train: a departure Date and its type string, read from transportSubType.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class Train(
    val localDepartureDateTime: Date,
    @Json(name = "transportSubType")
    val trainType: String,
)
