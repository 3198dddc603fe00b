/*
 * Binds ticket list rows inflated from item_ticket_list: each TicketListItemView gets the four
 * constructor callbacks once at creation, then is filled from its TicketListItem on every bind.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets.items

import android.view.View
import com.lansatec.recycler.RowViewHolder
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams

class TicketsListRowViewHolderCreator(
    val onTicketClicked: (TicketDetailsParams) -> Unit,
    val onBuyTicketClicked: () -> Unit,
    val onScrollToEnd: (String) -> Unit,
    val onRetry: () -> Unit
) : RowViewHolderCreator<TicketListItemView, TicketListItem, Nothing>(R.layout.item_ticket_list) {
    override fun populate(view: TicketListItemView, item: TicketListItem, listener: Nothing?) = view.populate(item)

    /**
     * Callbacks are attached here rather than in populate, so a recycled view is wired once per
     * holder instead of on every bind.
     */
    override fun createInstance(itemView: View): RowViewHolder<TicketListItemView, TicketListItem, Nothing> = super.createInstance(itemView).also {
        (itemView as TicketListItemView).apply {
            onTicketClicked { onTicketClicked.invoke(it) }
            onBuyTicketClicked { onBuyTicketClicked.invoke() }
            onScrollToEnd { onScrollToEnd.invoke(it) }
            onRetryClicked { onRetry.invoke() }
        }
    }

    /**
     * Any payload triggers the same full populate as a normal bind, so partial updates redraw the
     * whole row.
     */
    override fun populatePayload(view: TicketListItemView, item: TicketListItem, payload: Any) =
        view.populate(item)
}
