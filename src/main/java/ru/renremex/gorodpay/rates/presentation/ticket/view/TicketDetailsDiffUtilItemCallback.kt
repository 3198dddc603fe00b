/*
 * Diffs ticket-detail rows for a RecyclerView list, matching rows by itemId and comparing their
 * contents by equality. When an activation-date row changes only its selected index, or only its
 * widget state, it returns the matching TicketDetailsPayload so the view can update just that
 * part. Every other change uses the default payload.
 */
package ru.renremex.gorodpay.rates.presentation.ticket.view

import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem

class TicketDetailsDiffUtilItemCallback : DiffUtil.ItemCallback<BaseListItem>() {

    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
        return when {
            // At most one check can match, since each one requires the other's field to be equal.
            isOnlyActivationDateIndexChanged(oldItem, newItem) -> TicketDetailsPayload.RateActivationDateIndexChanged
            isOnlyRateActivationDateStateChanged(oldItem, newItem) -> TicketDetailsPayload.RateActivationDateStateChanged
            else -> super.getChangePayload(oldItem, newItem)
        }
    }

    private fun isOnlyActivationDateIndexChanged(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean {
        // Example: old selectedIndex 0 and new 2, with the same title, state and items, gives
        // true; if items changed as well, it gives false.
        return oldItem is RateActivationDateItem && newItem is RateActivationDateItem
                && oldItem.selectedIndex != newItem.selectedIndex
                && oldItem.title == newItem.title
                && oldItem.state == newItem.state
                && oldItem.items == newItem.items
    }

    private fun isOnlyRateActivationDateStateChanged(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean {
        return oldItem is RateActivationDateItem && newItem is RateActivationDateItem
                && oldItem.state != newItem.state
                && oldItem.title == newItem.title
                && oldItem.items == newItem.items
                && oldItem.selectedIndex == newItem.selectedIndex
    }
}
