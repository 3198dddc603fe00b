/*
 * Requests a child sheet sends up to its container: pick a route point, open a map object by id,
 * build a route, or set an object's favorite flag.
 */
package ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet

import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint

interface ContainerRequestMapObjectListener {

    fun onChoosePointRequested(routePoint: RoutePoint)

    fun onMapObjectRequested(id: String)

    fun onBuildRouteRequested()

    fun onFavoriteMapObjectRequested(id: String, isFavorite: Boolean)
}
