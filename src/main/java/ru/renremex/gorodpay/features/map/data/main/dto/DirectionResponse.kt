/*
 * Holds one direction of a route as decoded from JSON (its type, platforms and geometry) and
 * converts it, with its platforms, to the domain Direction.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mil.nga.sf.Point
import mil.nga.sf.wkt.GeometryReader
import ru.renremex.gorodpay.core.data.utils.apiutils.parseColorOrNull
import ru.renremex.gorodpay.features.map.domain.dto.Direction
import ru.renremex.gorodpay.features.map.domain.dto.DirectionType
import ru.renremex.gorodpay.features.map.domain.dto.Platform
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point as GeoPoint

/**
 * The type is required; a missing platform list or geometry stays null.
 */
@JsonClass(generateAdapter = true)
class DirectionResponse(
    @Json(name = "type") val type: String,
    @Json(name = "platforms") val platforms: List<DirectionPlatformResponse>?,
    @Json(name = "geometry") val geometry: GeometryResponse?
)

internal fun DirectionResponse.toDomain(): Direction {
    // An unrecognised type string throws IllegalStateException from toDirectionType, which aborts
    // the whole conversion.
    val directionType = type.toDirectionType()
    // Platforms of a backward direction are reversed after mapping, so A, B, C becomes C, B, A. A
    // null list gives an empty list in both branches.
    val platforms = if (directionType == DirectionType.BACKWARD) {
        platforms
            ?.map { it.toDomain() }
            ?.reversed()
            ?: emptyList()
    } else {
        platforms
            ?.map { it.toDomain() }
            ?: emptyList()
    }
    // The geometry stays null when the response has none. Otherwise readGeometry parses the
    // selection WKT.
    return Direction(
        platforms = platforms,
        type = directionType,
        geometry = geometry?.selection?.let { GeometryReader.readGeometry(it) }
    )
}

internal fun String.toDirectionType(): DirectionType {
    return when (this) {
        "forward" -> DirectionType.FORWARD
        "additional" -> DirectionType.ADDITIONAL
        "loop" -> DirectionType.LOOP
        "circular" -> DirectionType.CIRCULAR
        "backward" -> DirectionType.BACKWARD
        else -> error("Unknown direction type $this")
    }
}

internal fun DirectionPlatformResponse.toDomain(): Platform {
    // The centroid must be a WKT point, for example "POINT(37.6 55.7)", which gives x 37.6 and y
    // 55.7. Any other geometry fails the cast.
    val point = GeometryReader.readGeometry(geometry.centroid) as Point
    return Platform(
        id = MapObjectId(id),
        name = name,
        // WKT хранит долготу в x, широту в y
        point = GeoPoint(point.y, point.x),
        transitionsColor = transitionsColor?.mapNotNull {
            // Entries whose color is null, or for which parseColorOrNull returns null, are dropped
            // rather than given a default color.
            it.color?.parseColorOrNull()
        } ?: emptyList()
    )
}
