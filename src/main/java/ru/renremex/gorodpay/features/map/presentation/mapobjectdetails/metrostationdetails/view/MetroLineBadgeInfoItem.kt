/*
 * Row data for one station entry inside a metro line badge, with texts resolved later against a
 * Context.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class MetroLineBadgeInfoItem(
    val id: String,
    val header: ResourceString,
    val caption: ResourceString,
    val captionColor: ResourceColor? = null,
    val iconColor: Int
) : BaseListItem {
    /**
     * The layout resource id serves as the row type for the list.
     */
    override val type: Int = R.layout.item_metro_line_badge_info
}
