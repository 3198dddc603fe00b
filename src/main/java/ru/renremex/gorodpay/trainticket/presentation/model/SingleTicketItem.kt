/*
 * Holds the display data for one ticket row in a recycler list, with every visible text already
 * wrapped as a ResourceString so the view only has to render it.
 */
package ru.renremex.gorodpay.trainticket.presentation.model

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType

data class SingleTicketItem(
    val id: InvoiceId,
    val orderId: OrderId,
    val name: ResourceString,
    val dispatchDate: ResourceString,
    val dispatchTime: ResourceString,
    val arrivalTime: ResourceString,
    val price: ResourceString,
    val trainName: ResourceString,
    val isHighlightText: Boolean?,
    val isActive: Boolean = false,
    val ticketType: TicketType? = null
) : BaseListItem {
    /**
     * The layout resource id also serves as the view type, so the list binds this item to the
     * single-ticket row layout.
     */
    override val type: Int
        get() = R.layout.item_single_ticket
}
