/*
 * Maps the server's recent search DTO into the domain RecentSearch, wrapping the id, rebuilding a
 * Point and turning strings back into enums and colors.
 */
package ru.renremex.gorodpay.features.map.data.search.dto

import ru.renremex.gorodpay.core.data.utils.apiutils.parseColorOrNull
import ru.renremex.gorodpay.features.map.data.main.dto.toDomainTransportType
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

internal fun RecentSearchResponse.toDomain(): RecentSearch = RecentSearch(
    id = MapObjectId(objectId),
    name = placeName,
    addressDescription = placeAddress,
    type = placeType.toDomainRecentSearchType(),
    point = if (lat != null && lon != null) Point(lat, lon) else null,
    fromName = fromName,
    toName = toName,
    stationColor = stationColor?.let { it.parseColorOrNull() },
    transportType = transportType?.toDomainTransportType(),
)

/**
 * Inverse of the request mapping; any unrecognized string, including case variants like place,
 * becomes UNKNOWN.
 */
private fun String.toDomainRecentSearchType() = when (this) {
    "Place" -> RecentSearch.Type.PLACE
    "SubwayStation" -> RecentSearch.Type.METRO_STATION
    "SubwayStationEntrance" -> RecentSearch.Type.METRO_STATION_ENTRANCE
    "Station" -> RecentSearch.Type.STATION
    "Route" -> RecentSearch.Type.ROUTE
    else -> RecentSearch.Type.UNKNOWN
}
