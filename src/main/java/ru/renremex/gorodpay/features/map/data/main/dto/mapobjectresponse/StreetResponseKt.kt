/*
 * Turns a street response into a Place with a fixed street title and no schedule, falling back to
 * the caller's location for the point.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

/**
 * The point comes from the response, or else from userPoint. If both are null, the function
 * returns null before building the Place. userPoint is always stored as closestPoint, even when
 * the response's own point is used.
 */
fun StreetResponse.toDomain(userPoint: Point? = null): MapObject? {
    return Place(
        id = MapObjectId(id),
        point = point?.toDomain() ?: userPoint ?: return null,
        userPoint = userPoint,
        name = name,
        regionId = regionId,
        schedule = null,
        caption = "Улица"
    )
}
