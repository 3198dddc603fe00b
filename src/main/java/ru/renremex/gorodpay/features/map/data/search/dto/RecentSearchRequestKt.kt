/*
 * Converts a domain RecentSearch into its request DTO, turning the type enum into the server's
 * place type string and the color and transport type into their request forms.
 */
package ru.renremex.gorodpay.features.map.data.search.dto

import ru.renremex.gorodpay.core.data.utils.apiutils.toHexColorString
import ru.renremex.gorodpay.features.map.data.main.dto.toRequest
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch

/**
 * Returns null instead of a request when the type has no server string, so UNKNOWN searches are
 * never sent.
 */
internal fun RecentSearch.toRequest(): RecentSearchRequest? {
    return RecentSearchRequest(
    objectId = id.value,
    placeName = name,
    placeType = type.toRequest() ?: return null,
    placeAddress = addressDescription,
    lat = point?.latitude,
    lon = point?.longitude,
    fromName = fromName,
    toName = toName,
    stationColor = stationColor?.let { it.toHexColorString(false) },
    transportType = transportType?.toRequest()
)
}

private fun RecentSearch.Type.toRequest() = when (this) {
    RecentSearch.Type.PLACE -> "Place"
    RecentSearch.Type.STATION -> "Station"
    RecentSearch.Type.METRO_STATION -> "SubwayStation"
    RecentSearch.Type.METRO_STATION_ENTRANCE -> "SubwayStationEntrance"
    RecentSearch.Type.ROUTE -> "Route"
    RecentSearch.Type.UNKNOWN -> null
}
