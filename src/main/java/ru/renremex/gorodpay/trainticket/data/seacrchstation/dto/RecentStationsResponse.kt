/*
 * One station of the recent-stations history as Moshi parses it: its raw id and name.
 */
package ru.renremex.gorodpay.trainticket.data.seacrchstation.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecentStationsResponse(
    val id: String,
    val name: String
)
