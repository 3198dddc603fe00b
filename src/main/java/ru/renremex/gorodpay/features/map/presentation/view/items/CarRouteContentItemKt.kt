/*
 * Turns a CarRoute into a CarRouteContentItem by passing on its id and intervals and attaching the
 * given route points.
 */
@file:JvmName("CarRouteContentItemKt")

package ru.renremex.gorodpay.features.map.presentation.view.items

import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRoute

internal fun CarRoute.toContentItem(routePoints: RoutePoints) =
    CarRouteContentItem(id, routePoints, intervals)
