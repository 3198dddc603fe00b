/*
 * Moshi body for recording a station in the recent-stations history: the station's raw id.
 */
package ru.renremex.gorodpay.trainticket.data.seacrchstation.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddRecentStationRequest(
    val id: String
)
