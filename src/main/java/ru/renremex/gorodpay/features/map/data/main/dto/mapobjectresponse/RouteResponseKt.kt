/*
 * Maps a route payload into the domain Route that the metro and station mappers put into their
 * route lists.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import ru.renremex.gorodpay.core.data.utils.apiutils.parseColorOrNull
import ru.renremex.gorodpay.features.map.data.main.dto.dGisToDomainTransportType
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route

/**
 * Absent directions become an empty list, and a null colour string gives a null color without
 * parsing.
 */
fun RouteResponse.toDomain(): Route = Route(
    id = MapObjectId(id),
    name = name,
    transportType = subtype.dGisToDomainTransportType(),
    fromStationName = fromName,
    toStationName = toName,
    directions = directions?.map { it.toDomain() }.orEmpty(),
    color = color?.parseColorOrNull()
)
