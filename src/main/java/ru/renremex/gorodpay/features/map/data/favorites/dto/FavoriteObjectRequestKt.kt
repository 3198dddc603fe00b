/*
 * Builds FavoriteObjectRequest bodies from three domain sources: a MapObject, a RecentSearch entry
 * or a stored FavoriteObject. The first two turn a FavoriteType into the server's type string and
 * choose an object-type string from the subtype. If an existing favorite is passed, its id is
 * copied into the request, so one mapping serves both add and update. The third sends back a
 * favorite's own fields, including its customName.
 */
package ru.renremex.gorodpay.features.map.data.favorites.dto

import ru.renremex.gorodpay.core.data.utils.apiutils.toHexColorString
import ru.renremex.gorodpay.features.map.data.main.dto.toRequest
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station

/**
 * With no favoriteObject the request id stays null. Passing one carries that favorite's id, while
 * every other field comes from this map object.
 */
internal fun MapObject.toFavoriteObjectRequest(
    type: FavoriteType = FavoriteType.COMMON,
    favoriteObject: FavoriteObject? = null
): FavoriteObjectRequest {

    // Any FavoriteType other than COMMON, HOME or WORK is sent as Unknown instead of causing a
    // failure.
    val typeString = when (type) {
        FavoriteType.COMMON -> "Common"
        FavoriteType.HOME -> "Home"
        FavoriteType.WORK -> "Work"
        else -> "Unknown"
    }

    // lat, lon and objectTypeString are vals, and each branch below assigns them once. The other
    // fields stay null unless a branch fills them.
    val lat: Double?
    val lon: Double?
    var placeName: String? = null
    var transportTypeString: String? = null
    var fromName: String? = null
    var toName: String? = null
    var colorString: String? = null
    val objectTypeString: String
    var addressDescription: String? = null

    // The branches must cover every MapObject case, because a val that is read later has to be
    // assigned on every path.
    when (this) {
        is Place -> {
            placeName = this.getPlaceName()
            lat = this.point.latitude
            lon = this.point.longitude
            objectTypeString = "Place"
            addressDescription = this.getPlaceAddress()
        }
        is Station -> {
            placeName = this.name
            lat = this.point.latitude
            lon = this.point.longitude
            objectTypeString = "Station"
        }
        is MetroStation -> {
            placeName = this.name
            lat = this.point.latitude
            lon = this.point.longitude
            objectTypeString = when (this.type) {
                MetroStation.Type.ENTRANCE -> "SubwayStationEntrance"
                MetroStation.Type.STATION -> "SubwayStation"
            }
            // Only metro stations carry a color, and it is sent as a hex string.
            colorString = this.color.toHexColorString(false)
        }
        is Route -> {
            placeName = this.name
            // A route has no single point, so its coordinates are sent as null, and its end
            // stations go out as fromName and toName instead.
            lat = null
            lon = null
            objectTypeString = "Route"
            fromName = this.fromStationName
            toName = this.toStationName
            transportTypeString = this.transportType?.toRequest()
        }
    }


    // The arguments are positional. placeName!! throws NullPointerException if the matched
    // subtype's name is null. customName is always null here, and objectId is this map object's
    // own id.
    return FavoriteObjectRequest(
        placeName!!,
        null,
        favoriteObject?.id?.value,
        typeString,
        this.id.value,
        objectTypeString,
        lat,
        lon,
        transportTypeString,
        fromName,
        toName,
        colorString,
        addressDescription
    )
}

/**
 * Uses the same type mapping as the MapObject version, but every field is read directly from the
 * search entry. A missing point, color or transport type simply becomes null.
 */
internal fun RecentSearch.toFavoriteObjectRequest(
    favoriteType: FavoriteType = FavoriteType.COMMON,
    favoriteObject: FavoriteObject? = null
): FavoriteObjectRequest {

    val typeString = when (favoriteType) {
        FavoriteType.COMMON -> "Common"
        FavoriteType.HOME -> "Home"
        FavoriteType.WORK -> "Work"
        else -> "Unknown"
    }

    // Metro stations and their entrances map to the same strings as MetroStation.Type. Any other
    // type is sent as Unknown.
    val objectTypeString = when (this.type) {
        RecentSearch.Type.METRO_STATION -> "SubwayStation"
        RecentSearch.Type.METRO_STATION_ENTRANCE -> "SubwayStationEntrance"
        RecentSearch.Type.ROUTE -> "Route"
        RecentSearch.Type.STATION -> "Station"
        RecentSearch.Type.PLACE -> "Place"
        else -> "Unknown"
    }

    return FavoriteObjectRequest(
        name = this.name,
        customName = null,
        favoritePlaceType = typeString,
        objectId = this.id.value,
        objectType = objectTypeString,
        lat = this.point?.latitude,
        lon = this.point?.longitude,
        transportType = this.transportType?.toRequest(),
        fromName = this.fromName,
        toName = this.toName,
        stationColor = this.stationColor?.toHexColorString(false),
        addressDescription = this.addressDescription,
        id = favoriteObject?.id?.value
    )
}

/**
 * Rebuilds a request from a stored favorite and keeps its id and custom name. objectType and
 * favoritePlaceType are sent as whatever the enums' toString returns.
 */
internal fun FavoriteObject.toRequest(): FavoriteObjectRequest {
    return FavoriteObjectRequest(
        name = name,
        customName = this.customName,
        id = this.id.value,
        objectId = this.objectId.value,
        objectType = this.objectType.toString(),
        lat = this.point?.latitude,
        lon = this.point?.longitude,
        favoritePlaceType = this.favoriteType.toString(),
        transportType = this.transportType?.toRequest(),
        fromName = this.fromStation,
        toName = this.toStation,
        stationColor = this.stationColor?.toHexColorString(false),
        addressDescription = this.addressDescription
    )
}
