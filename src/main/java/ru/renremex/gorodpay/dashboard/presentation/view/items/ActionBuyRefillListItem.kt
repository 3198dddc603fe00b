/*
 * List row that wraps one action item and uses its layout id as both view type and item id.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.dashboard.R

data class ActionBuyRefillListItem(
    val item: ActionBuyRefillItem
) : BaseListItem {
    override val type: Int
        get() = R.layout.action_buy_refill_list_item

    /**
     * Every instance returns this same id, so two such rows in one list would share an id.
     */
    override val itemId: Long get() = R.layout.action_buy_refill_list_item.toLong()
}
