/*
 * Parcelable input for the routing screen; seeds the store's state when none was saved.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints

@Parcelize
data class RoutingScreenModel(
    val routePoints: RoutePoints,
    val regionId: String?
) : Parcelable
