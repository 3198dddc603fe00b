/*
 * Converts each MapObject subtype into a RecentSearch so it can be kept in search history. The
 * when has no else branch, so every subtype must be listed here for it to compile. Each branch
 * picks the kind, the subtitle and which optional fields to fill. Places keep their own address,
 * stations and metro stations get fixed subtitles, and routes carry endpoints and a transport type
 * instead of a point.
 */
@file:JvmName("RecentSearchKt")

package ru.renremex.gorodpay.features.map.domain.dto

import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station

fun MapObject.toRecentSearch(): RecentSearch = when (this) {
    is Place -> RecentSearch(
        id = id,
        name = getPlaceName(),
        type = RecentSearch.Type.PLACE,
        addressDescription = getPlaceAddress(),
        point = point
    )
    is Station -> RecentSearch(
        id = id,
        name = name,
        type = RecentSearch.Type.STATION,
        addressDescription = "Остановка",
        point = point
    )
    is MetroStation -> {
        // The metro station's own type splits into two kinds: ENTRANCE gives
        // METRO_STATION_ENTRANCE and STATION gives METRO_STATION.
        val type = when (type) {
            MetroStation.Type.ENTRANCE -> RecentSearch.Type.METRO_STATION_ENTRANCE
            MetroStation.Type.STATION -> RecentSearch.Type.METRO_STATION
        }
        // this.type is required because the local val type above shadows the property, and without
        // it the when would see a RecentSearch.Type.
        val subtitle = when (this.type) {
            MetroStation.Type.ENTRANCE -> "Вход в метро"
            MetroStation.Type.STATION -> "Станция метро"
        }

        // Only metro entries fill stationColor, taken from the object's color.
        RecentSearch(
            id = id,
            name = name,
            type = type,
            addressDescription = subtitle,
            point = point,
            stationColor = color
        )
    }
    is Route -> RecentSearch(
        id = id,
        name = name,
        type = RecentSearch.Type.ROUTE,
        addressDescription = null,
        point = null,
        fromName = fromStationName,
        toName = toStationName,
        transportType = transportType
    )
}
