/*
 * List item model for the steps of one pedestrian route, holding its id, start and end points, and
 * ordered intervals.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianInterval

data class PedestrianRouteContentItem(
    val id: Long,
    val routePoints: RoutePoints,
    val intervals: List<PedestrianInterval>,
) : BaseListItem {
    /**
     * The layout resource id doubles as the view type.
     */
    override val type get() = R.layout.content_pedestrian_route
    override val itemId get() = id
}
