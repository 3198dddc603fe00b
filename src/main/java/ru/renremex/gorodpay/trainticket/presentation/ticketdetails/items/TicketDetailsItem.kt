/*
 * Defines a list item that holds one ticket's details and whether its card is expanded, and binds
 * it to the ticket details layout.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetails

data class TicketDetailsItem(
    val ticketDetails: TicketDetails.Single,
    val isExpanded: Boolean = false,
) : BaseListItem {

    override val type: Int get() = R.layout.item_ticket_details

    override val itemId: Long get() = super.itemId
}
