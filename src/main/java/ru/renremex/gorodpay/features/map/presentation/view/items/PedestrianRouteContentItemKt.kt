/*
 * Turns a domain PedestrianRoute and its route points into a PedestrianRouteContentItem. The
 * route's id and intervals list are passed through unchanged.
 */
@file:JvmName("PedestrianRouteContentItemKt")

package ru.renremex.gorodpay.features.map.presentation.view.items

import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianRoute

internal fun PedestrianRoute.toContentItem(routePoints: RoutePoints) =
    PedestrianRouteContentItem(
        id = id,
        routePoints = routePoints,
        intervals = intervals,
    )
