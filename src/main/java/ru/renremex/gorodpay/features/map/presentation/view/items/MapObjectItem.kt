/*
 * Recycler list model for one map object row, with resource-backed title, description and optional
 * icon color.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class MapObjectItem(
    val id: String,
    val title: ResourceString,
    val description: ResourceString,
    val icon: Int,
    val iconColor: ResourceColor? = null,
    val isActionButtonVisible: Boolean = false,
) : BaseListItem {

    /**
     * Widens the 32-bit String hash to Long, so equal id strings always give the same item id.
     */
    override val itemId: Long get() {
        return id.hashCode().toLong()
    }

    /**
     * The row layout resource id doubles as the view type.
     */
    override val type: Int get() {
        return R.layout.item_map_object
    }
}
