/*
 * List item standing for stations folded out of view; hiddenStationCount drives its plural label.
 */
package ru.renremex.gorodpay.trainticket.presentation.route.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.trainticket.R

data class ShowMoreStationItem(
    val hiddenStationCount: Int
) : BaseListItem {
    override val type: Int get() = R.layout.item_show_more_station
}
