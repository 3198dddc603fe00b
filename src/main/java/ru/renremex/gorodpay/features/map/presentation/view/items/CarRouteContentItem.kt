/*
 * List item for one car route, carrying the route points and the ordered intervals that
 * CarRouteContentItemView draws; the id serves as itemId and the layout as the item type.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarInterval

data class CarRouteContentItem(
    val id: Long,
    val routePoints: RoutePoints,
    val intervals: List<CarInterval>
) : BaseListItem {

    override val itemId = id
    override val type = R.layout.content_car_route
}
