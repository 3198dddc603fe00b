/*
 * Carries the route points, the initially chosen route type and an optional region id that seed
 * the routing map's starting State. It is Parcelable, so it can be written into an Android Parcel.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType

@Parcelize
data class RoutingMapScreenModel(
    val routePoints: RoutePoints,
    val selectedRouteType: RouteType,
    val regionId: String?,
) : Parcelable
