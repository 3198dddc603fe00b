/*
 * Converts car and pedestrian routes into the short-details list item. Duration and distance
 * become display strings, and the item is marked selected when the route's id equals the selected
 * id passed in by the caller.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianRoute
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDistanceString
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDurationString

/**
 * With selectedId 5, a route with id 5 gets isSelected true and one with id 7 gets false. The type
 * is fixed to CAR whatever the route holds.
 */
fun CarRoute.toRouteShortDetailsItem(
    selectedId: Long
) = RouteShortDetailsItem(
    id = id,
    routeType = RouteType.CAR,
    duration = getRouteDurationString(duration),
    distance = getRouteDistanceString(distance),
    isSelected = id == selectedId
)

fun PedestrianRoute.toRouteShortDetailsItem(
    selectedId: Long
) = RouteShortDetailsItem(
    id = id,
    routeType = RouteType.PEDESTRIAN,
    duration = getRouteDurationString(duration),
    distance = getRouteDistanceString(distance),
    isSelected = id == selectedId
)
