/*
 * Parcelable screen input that carries the route points to edit and an optional region id.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints

@Parcelize
data class ChangeRoutePointsScreenModel(
    val routePoints: RoutePoints,
    val regionId: String?,
) : Parcelable
