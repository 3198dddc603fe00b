/*
 * Maps a station search result to a domain Station, wrapping the raw id in StationId and keeping
 * the name.
 */
package ru.renremex.gorodpay.trainticket.data.seacrchstation.dto

import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationId

fun SearchStationsResponse.toDomain() = Station(
    id = StationId(id),
    name = name
)
