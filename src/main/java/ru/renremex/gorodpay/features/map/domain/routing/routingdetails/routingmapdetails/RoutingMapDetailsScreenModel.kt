/*
 * Parcelable holder for the route points, the found routes and the initially selected route type.
 * The store factory builds its first state from it when no saved state exists.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.Routes

@Parcelize
data class RoutingMapDetailsScreenModel(
    val routePoints: RoutePoints,
    val routes: Routes,
    val selectedRouteType: RouteType
) : Parcelable
