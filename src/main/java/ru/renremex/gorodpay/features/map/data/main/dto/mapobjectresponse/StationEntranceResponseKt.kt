/*
 * Turns an entrance payload into a domain map object. A metro entrance becomes a MetroStation of
 * type ENTRANCE, any other subtype becomes a plain Station, and an entry with no point yields
 * null.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import android.graphics.Color
import ru.renremex.gorodpay.core.data.utils.apiutils.parseColorOrNull
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station

fun StationEntranceResponse.toDomain(): MapObject? {
    return if (subtype == "metro") {
    // Line id and title come from the first route, and are empty without routes. platformsCount
    // is the number of platforms in that route's first direction, so 3 platforms give 3 and no
    // directions give 0. Only nearest stations marked as internal transitions are kept.
    MetroStation(
        id = MapObjectId(id),
        name = name,
        regionId = regionId,
        point = point?.toDomain() ?: return null,
        routes = routes.map { it.toDomain() },
        lineId = routes.firstOrNull()?.id.orEmpty(),
        lineName = routes.firstOrNull()?.name.orEmpty(),
        lineStationsCount = routes.firstOrNull()?.directions?.firstOrNull()?.platforms?.size ?: 0,
        color = color.parseColorOrNull() ?: Color.BLACK,
        transitionStations = links?.nearestStations?.filter { it.internalTransition }
            ?.map { it.toDomain() }.orEmpty(),
        schedule = schedule?.toDomain(),
        exitName = exitName,
        type = MetroStation.Type.ENTRANCE
    )
} else {
    // The Elvis return on point ends the whole function, so a station without coordinates is
    // skipped rather than built.
    Station(
        id = MapObjectId(id),
        name = name,
        regionId = regionId,
        point = point?.toDomain() ?: return null,
        routes = routes.map { it.toDomain() }
    )
}
}
