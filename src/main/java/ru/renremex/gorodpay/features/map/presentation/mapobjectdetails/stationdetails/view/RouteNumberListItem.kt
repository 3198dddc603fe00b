/*
 * Wraps each route, one by one, into a list item for a recycler list, keeping the order of the
 * input list.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route

class RouteNumberListItem(
    val route: Route,
) : BaseListItem {

    /**
     * Every item reports the same value, the item_route_number layout id, whatever its route
     * holds.
     */
    override val type: Int
        get() = R.layout.item_route_number
}

internal fun List<Route>.toRouteNumberListItems(): List<RouteNumberListItem> {
    return this.map { RouteNumberListItem(it) }
}
