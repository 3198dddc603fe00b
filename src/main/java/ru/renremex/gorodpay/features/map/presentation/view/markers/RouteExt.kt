/*
 * Turns a Route into the set of map objects that draw it: endpoint markers, intermediate station
 * markers and the route line. Metro routes use only the first direction and the route's own
 * colour. Other transport types take their endpoints from the first direction, but take stations
 * and lines from every direction.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.graphics.Color
import mil.nga.sf.Geometry
import mil.nga.sf.GeometryType
import mil.nga.sf.LineString
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.presentation.view.utils.getColorRes

fun Route.getPicturedObjects(): Set<PicturedMapObject> {
    // The colour resource is looked up only when the route has no explicit colour, so only one of
    // the two colour sources passed to Polyline is set.
    val colorRes = if (color == null) transportType.getColorRes() else null
    return when (transportType) {
        TransportType.METRO -> {
            val platforms = directions.firstOrNull()?.platforms ?: return emptySet()
            platforms
                .mapIndexed { index, platform ->
                    val color = color ?: Color.BLUE
                    // Index 0 is checked first, so a single-platform line gets one MetroMapMarker;
                    // with four platforms, indexes 0 and 3 become metro markers and 1 and 2 plain
                    // station markers.
                    when (index) {
                        0 -> {
                            MetroMapMarker(platform.point, color)
                        }

                        platforms.size - 1 -> {
                            MetroMapMarker(platform.point, color)
                        }

                        else -> {
                            RouteStationMapMarker(platform.point, this)
                        }
                    }
                }
                // Without a drawable route line nothing is shown at all
                .toSet() + (directions.firstOrNull()?.geometry?.toPicturedMapObject(
                colorRes,
                color
            ) ?: return emptySet())
        }

        else -> {
            buildSet {
                directions.firstOrNull()?.platforms?.firstOrNull()?.point?.let {
                    add(PublicTransportMapMarker(it, transportType))
                }
                directions.firstOrNull()?.platforms?.lastOrNull()?.point?.let {
                    add(PublicTransportMapMarker(it, transportType))
                }

                // Both ends of each direction are skipped here. Because RouteStationMapMarker is a
                // data class of point and route, a station that two directions share at the same
                // point is added only once.
                addAll(
                    directions.map { direction ->
                        direction.platforms.mapIndexedNotNull { index, platform ->
                            RouteStationMapMarker(platform.point, this@getPicturedObjects)
                                .takeIf { index != 0 && index != direction.platforms.size - 1 }
                        }
                    }.flatten()
                )
                addAll(
                    directions.mapNotNull { direction ->
                        direction.geometry?.toPicturedMapObject(colorRes, color)
                    }
                )
            }
        }
    }
}

/**
 * Only line strings become a Polyline; every other geometry type yields null, which the metro
 * branch turns into an empty result and the other branch drops. Each vertex is passed with y first
 * and x second.
 */
fun Geometry.toPicturedMapObject(colorRes: Int?, colorInt: Int?): PicturedMapObject? {
    return when (geometryType) {
        GeometryType.LINESTRING -> {
            Polyline((this as LineString).points.map { Point(it.y, it.x) }, colorRes, colorInt)
        }

        else -> {
            null
        }
    }
}
