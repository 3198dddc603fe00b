/*
 * Holds one ticket section as a single outer list row: its inner items, the ticket type and an
 * optional empty or error state. getType gives the row's layout id.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType

data class TicketListItem(
    val tickets: List<BaseListItem>,
    val ticketType: TicketType,
    val emptyState: EmptyErrorState?,
    val isNotErrorEmptyState: Boolean = true
) : BaseListItem {
    override val type: Int get() = R.layout.item_ticket_list
}
