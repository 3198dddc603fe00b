/*
 * Holds the title, value and optional description shown in one ticket info row of a list.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.rates.R

data class TicketInfoItem(
    val title: ResourceString,
    val value: ResourceString,
    val description: ResourceString? = null
) : BaseListItem {
    /**
     * The row's layout resource also serves as its list view type id.
     */
    override val type: Int
        get() = R.layout.ticket_info_item
}
