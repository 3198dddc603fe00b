/*
 * Converts a station response into a domain map object, choosing a metro station or a plain
 * station by subtype. Both branches need a usable point: if the point is null or its conversion
 * gives null, the result is null and no object is built.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import android.graphics.Color

import ru.renremex.gorodpay.core.data.utils.apiutils.parseColorOrNull
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station

fun StationResponse.toDomain(): MapObject? {
    // Only the exact subtype "metro" builds a MetroStation; null or any other value builds a plain
    // Station. routeId, routeTypeName and directionCount all come from the first route. For
    // example, a first route whose first direction lists 3 platforms gives directionCount 3, and
    // missing parts give an empty string or 0. The colour falls back to Color.BLACK when it is
    // absent or cannot be parsed. closestStations keeps only nearest stations whose
    // internalTransition is true.
    return if (subtype == "metro") {
            (point?.toDomain())?.let { point ->
                MetroStation(
                    id = MapObjectId(id),
                    name = name,
                    regionId = regionId,
                    point = point,
                    routes = routes?.map { it.toDomain() } ?: emptyList(),
                    lineId = routes?.firstOrNull()?.id.orEmpty(),
                    lineName = routes?.firstOrNull()?.name.orEmpty(),
                    lineStationsCount = routes?.firstOrNull()?.directions?.firstOrNull()?.platforms?.size ?: 0,
                    color = color?.let(String::parseColorOrNull) ?: Color.BLACK,
                    transitionStations = (links?.nearestStations?.filter { it.internalTransition })?.map { it.toDomain() } ?: emptyList(),
                    schedule = schedule?.toDomain(),
                    exitName = null,
                    type = MetroStation.Type.STATION
                )
            }
    } else {
        // A plain Station keeps only id, name, region, point and mapped routes; the schedule,
        // colour and links are dropped.
        point?.toDomain()?.let {
            Station(
                id = MapObjectId(id),
                name = name,
                regionId = regionId,
                point = it,
                routes = routes?.map { it.toDomain() } ?: emptyList()
            )
        }
    }
}
