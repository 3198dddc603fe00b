/*
 * Converts between the route-list rows shown to the user and the RoutePoints model, and sets how
 * many rows that list may hold. toRoutePointsList always emits a start row, one row per
 * intermediate point and an end row, then adds a NewPoint placeholder while there is room.
 * toRoutePoints drops placeholders and reads the ends and stops back from the remaining rows.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import java.util.UUID

const val MAX_POINTS_COUNT = 8

const val MIN_POINTS_COUNT = 3

/**
 * The maximum counts the start and end too, so at most 8 - 2 = 6 intermediate points are allowed.
 */
private const val INTERMEDIATE_POINTS_MAX = MAX_POINTS_COUNT - 2

fun List<RoutePointListData>.toRoutePoints(): RoutePoints {

    // Placeholder rows are skipped; the first and last remaining rows are the route's ends
    val first = this.filter { it.type != RoutePointListType.NewPoint }

    val startPoint = first.firstOrNull()?.routeData
    val endPoint = first.lastOrNull()?.routeData
    // For rows A, B, C the start is A, the end is C and the intermediates are [B]. A single row is
    // both start and end. Middle rows without routeData are skipped, but an empty end row gives a
    // null end.
    val intermediate = first.drop(1).dropLast(1).mapNotNull { it.routeData }

    return RoutePoints(
        startPoint = startPoint,
        intermediatePoints = intermediate,
        endPoint = endPoint
    )
}

fun RoutePoints.toRoutePointsList(): List<RoutePointListData> {
    val result = mutableListOf<RoutePointListData>()

    result.add(
        RoutePointListData(
            id = UUID.randomUUID(),
            routeData = startPoint,
            type = RoutePointListType.RoutePoint
        ),
    )

    intermediatePoints.forEach { value ->
        result.add(
            RoutePointListData(
                id = UUID.randomUUID(),
                routeData = value,
                type = RoutePointListType.RoutePoint
            ),
        )
    }

    result.add(
        RoutePointListData(
            id = UUID.randomUUID(),
            routeData = endPoint,
            type = RoutePointListType.RoutePoint
        ),
    )

    // With 5 intermediates the list has start, 5 points, end and one NewPoint row, 8 rows in all.
    // With 6 intermediates no placeholder is added.
    if (intermediatePoints.size < INTERMEDIATE_POINTS_MAX) {
        result.add(
            RoutePointListData(
                id = UUID.randomUUID(),
                type = RoutePointListType.NewPoint
            ),
        )
    }
    return result
}
