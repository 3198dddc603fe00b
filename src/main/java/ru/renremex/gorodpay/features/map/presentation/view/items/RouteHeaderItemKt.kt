/*
 * Converts a transport route into its header list item, keeping the route id and turning duration
 * and distance into display strings. The JVM class name is fixed to RouteHeaderItemKt.
 */
@file:JvmName("RouteHeaderItemKt")

package ru.renremex.gorodpay.features.map.presentation.view.items

import ru.renremex.gorodpay.features.map.domain.dto.TransportRoute
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDistanceString
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDurationString

internal fun TransportRoute.toHeaderItem(): RouteHeaderItem {
    return RouteHeaderItem(
        id = this.id,
        totalDuration = getRouteDurationString(this.duration),
        totalDistance = getRouteDistanceString(this.distance, true)
    )
}
