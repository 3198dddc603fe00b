/*
 * Immutable header list item holding preformatted duration and distance strings. Its view type is
 * the header layout id, and its list id is the route id.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class RouteHeaderItem(
    val id: Long,
    val totalDuration: ResourceString,
    val totalDistance: ResourceString
) : BaseListItem {

    override val type: Int get() = R.layout.item_route_header

    override val itemId: Long get() = id
}
