/*
 * Parcelable input for the route details screen, holding the route, its favorite flag and two map
 * flow flags.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route

@Parcelize
data class RouteDetailsScreenModel(
    val route: Route,
    val isFavorite: Boolean,
    val isFromAddFavoriteOnMap: Boolean,
    val isFromChoosePointOnMap: Boolean
) : Parcelable
