/*
 * Routing requests a child sheet sends up to its container: choose a route type, open one route by
 * type and id, show route details, pass an updated taxi route, replace the route points, or change
 * their order.
 */
package ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet

import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.TaxiRoute

interface ContainerRequestRoutingListener {
    fun onRoutesTypeRequested(type: RouteType)

    fun onRouteRequested(type: RouteType, routeId: Long)

    fun onRouteDetailsRequested()

    fun onTaxiRouteUpdated(taxiRoute: TaxiRoute)

    fun onChangePointsRequested(points: RoutePoints)

    fun onChangePointsOrderRequested()
}
