/*
 * Converts a kilometer road sign into a domain Place at the sign's own point, so its location
 * never depends on the user.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

fun KilometerRoadSignResponse.toDomain(userPoint: Point? = null): MapObject = Place(
    id = MapObjectId(this.id),
    point = this.point.toDomain(),
    userPoint = userPoint,
    name = name ?: number?.toString().orEmpty(),
    regionId = regionId,
    type = "Километровый дорожный знак"
)
