/*
 * Tells DiffUtil how to compare list items. Two items count as the same only when both are
 * TicketListItem with equal type, and their contents match by equality.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets.items

import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem

class TicketsListItemDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {

    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        // A non-TicketListItem on either side never matches, so DiffUtil treats it as removed and
        // re-inserted.
        val o = oldItem as? TicketListItem ?: return false
        val n = newItem as? TicketListItem ?: return false
        return o.ticketType == n.ticketType
    }

    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
        // The whole new item is passed on as the change payload.
        return newItem
    }

}
