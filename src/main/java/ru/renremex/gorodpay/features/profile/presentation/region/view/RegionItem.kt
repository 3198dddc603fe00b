/*
 * Describes one region row in a recycler list, drawn with the item_region_view layout and
 * identified by its id.
 */
package ru.renremex.gorodpay.features.profile.presentation.region.view

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.features.profile.R

data class RegionItem(
    val id: Long,
    val value: String,
) : BaseListItem {

    override val type: Int
        get() = R.layout.item_region_view

    override val itemId: Long
        get() = id
}
