/*
 * One station found by the station search, as Moshi parses it: its raw id and name.
 */
package ru.renremex.gorodpay.trainticket.data.seacrchstation.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchStationsResponse(
    val id: String,
    val name: String
)
