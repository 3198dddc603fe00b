/*
 * Moshi-parsed favorite as the server returns it from the list, add and update calls. It uses the
 * same JSON keys as the request, so comment carries the name and description carries the address
 * text. Unlike in the request, the id here is never null.
 * Converts favorite-object responses from the backend into domain FavoriteObject values, wrapping
 * ids in their domain types and translating object and favorite kinds from plain strings. The list
 * converter applies the single-item converter and keeps only the items it could map.
 */
package ru.renremex.gorodpay.features.map.data.favorites.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.core.data.utils.apiutils.parseColorOrNull
import ru.renremex.gorodpay.features.map.data.main.dto.toDomainTransportType
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectType
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

@JsonClass(generateAdapter = true)
internal class FavoriteObjectResponse(
    @Json(name = "comment") val name: String,
    @Json(name = "customName") val customName: String?,
    @Json(name = "id") val id: String,
    @Json(name = "objectId") val objectId: String,
    @Json(name = "objectType") val objectType: String,
    @Json(name = "lat") val lat: Double?,
    @Json(name = "lon") val lon: Double?,
    @Json(name = "favoritePlaceType") val favoritePlaceType: String,
    @Json(name = "transportType") val transportType: String?,
    @Json(name = "fromName") val fromName: String?,
    @Json(name = "toName") val toName: String?,
    @Json(name = "stationColor") val stationColor: String?,
    @Json(name = "description") val addressDescription: String?
)

internal fun List<FavoriteObjectResponse>.toDomain(): List<FavoriteObject> {
    // An empty input, or one where no item has a recognised object type, yields an empty list.
    return this.mapNotNull { it.toDomain() }
}

internal fun FavoriteObjectResponse.toDomain(): FavoriteObject? {
    // Any object type other than these five strings ends the whole conversion with null, so for
    // example "Bus" produces no FavoriteObject at all.
    val type = when(this.objectType) {
        "SubwayStation" -> FavoriteObjectType.METRO_STATION
        "SubwayStationEntrance" -> FavoriteObjectType.METRO_STATION_ENTRANCE
        "Station" -> FavoriteObjectType.STATION
        "Place" -> FavoriteObjectType.PLACE
        "Route" -> FavoriteObjectType.ROUTE
        else -> return null
    }

    // Unlike the object type, an unmatched favorite kind does not drop the item; it falls back to
    // UNKNOWN.
    val favoriteType = when(this.favoritePlaceType) {
        "Work" -> FavoriteType.WORK
        "Home" -> FavoriteType.HOME
        "Common" -> FavoriteType.COMMON
        else -> FavoriteType.UNKNOWN
    }
    // A point is built only when both lat and lon are present, and is null if either is missing;
    // transport type and station color are converted only when present and stay null otherwise.
    return FavoriteObject(
        id = FavoriteObjectId(this.id),
        objectId = MapObjectId(this.objectId),
        objectType = type,
        favoriteType = favoriteType,
        name = this.name,
        customName = this.customName,
        addressDescription = this.addressDescription,
        point = if (this.lat != null && this.lon != null) Point(
            latitude = this.lat,
            longitude = this.lon
        ) else null,
        transportType = this.transportType?.toDomainTransportType(),
        fromStation = this.fromName,
        toStation = this.toName,
        stationColor = this.stationColor?.parseColorOrNull()
    )
}
