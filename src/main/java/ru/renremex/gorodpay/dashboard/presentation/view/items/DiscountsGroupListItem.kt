/*
 * Row that groups several list items, such as discounts, under one group layout.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.dashboard.R

data class DiscountsGroupListItem(
    val discounts: List<BaseListItem>
) : BaseListItem {

    override val type: Int get() = R.layout.discounts_group_list_item

    /**
     * The id is the layout id, so every instance shares the same id.
     */
    override val itemId: Long get() = R.layout.discounts_group_list_item.toLong()
}
