/*
 * A list item pairing the outbound and return tickets of one invoice. Either ticket may be null.
 */
package ru.renremex.gorodpay.trainticket.presentation.model

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType

data class FromToTicketItem(
    val id: InvoiceId,
    val fromTicket: SingleTicketItem?,
    val toTicket: SingleTicketItem?,
    val ticketType: TicketType,
) : BaseListItem {
    /**
     * The layout resource id is returned as the item type, so every FromToTicketItem shares one
     * layout.
     */
    override val type: Int get() = R.layout.item_from_to_ticket
}
