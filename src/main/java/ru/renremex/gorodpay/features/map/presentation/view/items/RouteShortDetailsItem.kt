/*
 * List model for a route summary row. It reports its layout resource as the view type and uses the
 * route id as its stable item id.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RouteType

data class RouteShortDetailsItem(
    val id: Long,
    val routeType: RouteType,
    val duration: ResourceString,
    val distance: ResourceString,
    val isSelected: Boolean,
) : BaseListItem {

    override val type: Int get() = R.layout.item_route_short_details

    override val itemId: Long get() = id
}
