/*
 * A list item holding a public-transport route's display data: duration, distance, selection
 * state, the legs to draw, and whether some legs were left out. The layout resource serves as the
 * view type, and the route id serves as the stable item id.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportInterval

data class RouteShortPublicTransportDetailsItem(
    val id: Long,
    val routeType: RouteType,
    val duration: ResourceString,
    val distance: ResourceString,
    val isSelected: Boolean,
    val intervals: List<TransportInterval>,
    val isShowMoreIntervalDivider: Boolean
) : BaseListItem {
    override val type get() = R.layout.item_route_short_public_transport_details

    override val itemId: Long get() = id
}
