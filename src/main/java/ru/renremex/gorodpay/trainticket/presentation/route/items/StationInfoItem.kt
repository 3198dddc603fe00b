/*
 * List item for a single station row, drawn with item_route_station. Its arrival time and
 * description are null when the station has none.
 */
package ru.renremex.gorodpay.trainticket.presentation.route.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.trainticket.R

data class StationInfoItem(
    val name: ResourceString,
    val itemType: StationType,
    val arrivalTime: ResourceString?,
    val description: ResourceString?,
) : BaseListItem {
    override val type: Int get() = R.layout.item_route_station
}
