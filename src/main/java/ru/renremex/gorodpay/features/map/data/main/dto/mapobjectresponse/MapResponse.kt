/*
 * Turns a map search response into a list of domain map objects. The meta result code is checked
 * first and mapped to domain exceptions. Only then is each item converted through its concrete
 * response type. Items that map to null are dropped instead of failing the whole list.
 */
package ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.IOException

import ru.renremex.gorodpay.core.domain.error.NotFoundException
import ru.renremex.gorodpay.core.domain.error.ServerOverloadException
import ru.renremex.gorodpay.core.domain.error.ServerUnavailableException
import ru.renremex.gorodpay.core.domain.error.UnknownApiException
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

@JsonClass(generateAdapter = true)
class MapResponse(
    @Json(name = "result")
    val result: MapResultResponse?,
    @Json(name = "meta")
    val meta: MetaMapResponse
)

fun MapResponse.toDomain(userPoint: Point?, throwIfNotFound: Boolean): List<MapObject> {
    /**
     * Codes 504 and 503 throw before any item is read, so items sent with them are ignored.
     */
    if (meta.resultCode == 504) throw ServerOverloadException
    if (meta.resultCode == 503) throw ServerUnavailableException
    if (meta.resultCode == 404) {
        // When throwIfNotFound is false, a 404 falls through, and any items present are mapped as
        // usual.
        if (throwIfNotFound) {
            // With a known user location, a 404 becomes a single Place with an unknown id at that
            // point instead of an error.
            if (userPoint != null) {
                val place = Place(MapObjectId.UNKNOWN, userPoint, userPoint)
                return listOf(place)
            }
            throw NotFoundException
        }
    }
    if (meta.resultCode == 500) throw UnknownApiException(meta.resultCode)

    /**
     * A null result gives an empty list. For example, code 200 with no result returns no objects.
     */
    val result = result ?: return emptyList()
    return result.items
        .mapNotNull { it.toDomain(userPoint) }
}

@Throws(IOException::class)
fun MapObjectResponse.toDomain(userPoint: Point? = null): MapObject? {
    // Road items map to null, as does any type not listed. Route and station types are converted
    // without the user point.
    return when (this) {
        is StreetResponse -> this.toDomain(userPoint)
        is BranchResponse -> this.toDomain(userPoint)
        is AdmDivResponse -> this.toDomain(userPoint)
        is AttractionResponse -> this.toDomain(userPoint)
        is BuildingResponse -> this.toDomain(userPoint)
        is ParkingResponse -> this.toDomain(userPoint)
        is CrossroadResponse -> this.toDomain(userPoint)
        is RoadResponse -> null
        is GateResponse -> this.toDomain(userPoint)
        is RouteResponse -> this.toDomain()
        is StationResponse -> this.toDomain()
        is StationPlatformResponse -> this.toDomain()
        is StationEntranceResponse -> this.toDomain()
        is ProjectResponse -> this.toDomain(userPoint)
        is CoordinatesResponse -> this.toDomain(userPoint)
        is KilometerRoadSignResponse -> this.toDomain(userPoint)
        else -> null
    }
}
