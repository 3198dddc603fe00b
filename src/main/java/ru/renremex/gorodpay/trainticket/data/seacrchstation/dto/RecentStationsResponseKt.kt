/*
 * Converts a recent-stations response into a domain Station, wrapping its raw id in StationId.
 */
package ru.renremex.gorodpay.trainticket.data.seacrchstation.dto

import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationId

fun RecentStationsResponse.toDomain() = Station(
    id = StationId(id),
    name = name
)
