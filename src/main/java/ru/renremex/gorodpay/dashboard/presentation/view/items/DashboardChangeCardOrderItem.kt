/*
 * List item for the change-order button row; it carries only a flag saying whether the button is
 * visible.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.dashboard.R

internal data class DashboardChangeCardOrderItem(
    val isButtonVisible: Boolean
) : BaseListItem {

    override val itemId: Long
        get() = super.itemId

    /**
     * The layout resource id doubles as the item's view type.
     */
    override val type: Int
        get() = R.layout.dashboard_change_order_button

}
