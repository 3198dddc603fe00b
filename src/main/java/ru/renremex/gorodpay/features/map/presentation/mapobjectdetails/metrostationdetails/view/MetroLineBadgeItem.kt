/*
 * Row data for a titled badge that holds a list of station entries and is shown through its own
 * layout row type.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class MetroLineBadgeItem(
    val title: ResourceString,
    val infoItems: List<MetroLineBadgeInfoItem>
) : BaseListItem {
    override val type: Int = R.layout.item_metro_line_badge
}
