/*
 * Stand-in for the map SDK: geodesic helpers on a sphere of the Earth's mean radius. distance uses
 * the haversine formula; move goes from a point along a bearing for a distance (the
 * destination-point formula).
 */
@file:JvmName("CoordinatesKt")

package ru.dgis.sdk.coordinates

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import ru.dgis.sdk.Meter

private const val EARTH_RADIUS_METERS = 6_371_008.8

fun distance(point1: GeoPoint, point2: GeoPoint): Meter {
    val lat1 = Math.toRadians(point1.latitude.value)
    val lat2 = Math.toRadians(point2.latitude.value)
    val deltaLat = lat2 - lat1
    val deltaLon = Math.toRadians(point2.longitude.value - point1.longitude.value)
    val a = sin(deltaLat / 2) * sin(deltaLat / 2) +
            cos(lat1) * cos(lat2) * sin(deltaLon / 2) * sin(deltaLon / 2)
    val c = 2 * asin(min(1.0, sqrt(a)))
    return Meter((EARTH_RADIUS_METERS * c).toFloat())
}

/**
 * The result's longitude is brought back into -180..180.
 */
fun GeoPoint.move(bearing: Bearing, distance: Meter): GeoPoint {
    val angular = distance.value / EARTH_RADIUS_METERS
    val theta = Math.toRadians(bearing.value)
    val lat1 = Math.toRadians(latitude.value)
    val lon1 = Math.toRadians(longitude.value)
    val lat2 = asin(sin(lat1) * cos(angular) + cos(lat1) * sin(angular) * cos(theta))
    val lon2 = lon1 + atan2(
        sin(theta) * sin(angular) * cos(lat1),
        cos(angular) - sin(lat1) * sin(lat2)
    )
    val longitude = (Math.toDegrees(lon2) + 540.0) % 360.0 - 180.0
    return GeoPoint(Math.toDegrees(lat2), longitude)
}
