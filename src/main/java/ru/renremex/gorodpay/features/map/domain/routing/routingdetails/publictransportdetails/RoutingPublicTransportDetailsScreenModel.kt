package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.PublicTransportRoute

/**
 * @param routePoints [RoutePoints] начальная и конечная точки маршрута
 * @param route [PublicTransportRoute] маршрут на общественном транспорте
 */
@Parcelize
data class RoutingPublicTransportDetailsScreenModel(
    val routePoints: RoutePoints,
    val route: PublicTransportRoute
): Parcelable
