/*
 * Holds the route header texts as unresolved ResourceString values, with the highlight kept as a
 * plain String. getType returns the item_route_info layout id.
 */
package ru.renremex.gorodpay.trainticket.presentation.route.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.trainticket.R

data class RouterInfoItem(
    val name: ResourceString,
    val trainFullName: ResourceString,
    val textToHighlight: String?,
    val dispatchDate: ResourceString,
    val dispatchTime: ResourceString,
    val arrivalTime: ResourceString,
) : BaseListItem {
    override val type: Int get() = R.layout.item_route_info
}
