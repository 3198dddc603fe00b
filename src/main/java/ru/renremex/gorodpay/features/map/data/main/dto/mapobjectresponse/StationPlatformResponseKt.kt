/*
 * Turns a platform payload into a domain map object in the same way as the entrance mapper. The
 * difference is that the MetroStation has type STATION and no entrance name, and it accepts null
 * routes and color.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import android.graphics.Color
import ru.renremex.gorodpay.core.data.utils.apiutils.parseColorOrNull
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station

fun StationPlatformResponse.toDomain(): MapObject? {
    return if (subtype == "metro") {
    // When routes is null, lineId and lineTitle become empty strings, routes becomes an empty list
    // and platformsCount is 0. A null colour, or a null parse result, falls back to Color.BLACK.
    MetroStation(
        id = MapObjectId(id),
        name = name,
        regionId = regionId,
        point = point?.toDomain() ?: return null,
        routes = routes?.map { it.toDomain() }.orEmpty(),
        lineId = routes?.firstOrNull()?.id.orEmpty(),
        lineName = routes?.firstOrNull()?.name.orEmpty(),
        lineStationsCount = routes?.firstOrNull()?.directions?.firstOrNull()?.platforms?.size ?: 0,
        color = color?.parseColorOrNull() ?: Color.BLACK,
        transitionStations = links?.nearestStations?.filter { it.internalTransition }
            ?.map { it.toDomain() }.orEmpty(),
        schedule = schedule?.toDomain(),
        exitName = null,
        type = MetroStation.Type.STATION
    )
} else {
    // The Elvis return inside the argument list ends the function, so a platform without a point
    // yields null here too.
    Station(
        id = MapObjectId(id),
        name = name,
        regionId = regionId,
        point = point?.toDomain() ?: return null,
        routes = routes?.map { it.toDomain() }.orEmpty()
    )
}
}
