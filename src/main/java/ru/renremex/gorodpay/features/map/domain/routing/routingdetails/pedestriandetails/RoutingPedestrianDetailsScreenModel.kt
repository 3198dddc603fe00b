/*
 * Parcelable input for the pedestrian details screen; @Parcelize writes the parcel code, so both
 * fields must be parcelable.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianRoute

@Parcelize
data class RoutingPedestrianDetailsScreenModel(
    val routePoints: RoutePoints,
    val route: PedestrianRoute
) : Parcelable
