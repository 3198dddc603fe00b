/*
 * List item for a ticket button, holding its drawable icon, its text and a
 * DashboardTicketButtonType that tells the buttons apart.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import androidx.annotation.DrawableRes
import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

data class DashboardTicketButtonItem(
    @DrawableRes val buttonIcon: Int,
    val buttonText: ResourceString,
    val buttonType: DashboardTicketButtonType
) : BaseListItem {

    /**
     * Keeps the interface's default id instead of deriving one from the fields.
     */
    override val itemId: Long
        get() = super.itemId

    override val type: Int
        get() = R.layout.dashboard_ticket_button_item_view

}
