/*
 * Stand-in for the map SDK: one route as a map object of a RouteMapObjectSource, marked selected
 * or not, with the index of the route it belongs to.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.routing.RouteIndex
import ru.dgis.sdk.routing.TrafficRoute

class RouteMapObject(
    private val route: TrafficRoute,
    private val isSelected: Boolean,
    private val routeIndex: RouteIndex
) : MapObject()
