/*
 * List model for one region row, keyed by its string id.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class RegionItem(
    val id: String,
    val title: ResourceString
) : BaseListItem {

    /**
     * Equal ids always give equal itemIds.
     */
    override val itemId: Long
        get() = id.hashCode().toLong()

    /**
     * The view type is the row's layout resource, item_region.
     */
    override val type: Int
        get() = R.layout.item_region
}
