/*
 * Tells RecyclerView's list differ how dashboard items match between two lists. Card items match
 * by id, while banner and reorder items match by type alone. Contents are compared by equality.
 * For extended cards, a change in expansion, tariffs, balance shimmer or prepaid tickets becomes a
 * partial-update payload instead of a full rebind.
 */
package ru.renremex.gorodpay.dashboard.presentation.main.recycler

import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.cards.presentation.recycler.DashboardCardItem
import ru.renremex.gorodpay.cards.presentation.recycler.DashboardExtendedBankCardItem
import ru.renremex.gorodpay.cards.presentation.recycler.DashboardExtendedTransportCardItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.AddCardBannerItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.DashboardChangeCardOrderItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.PromoBannerItem

internal class ContentDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {
    /**
     * Card items of the same class are one item only when their ids are equal, so a card keeps its
     * row and animation across refreshes.
     */
    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return when {
            oldItem is DashboardExtendedBankCardItem && newItem is DashboardExtendedBankCardItem -> {
                oldItem.id == newItem.id
            }
            oldItem is DashboardCardItem && newItem is DashboardCardItem -> {
                oldItem.id == newItem.id
            }
            oldItem is DashboardExtendedTransportCardItem && newItem is DashboardExtendedTransportCardItem -> {
                oldItem.id == newItem.id
            }
            else -> {
                // These items have no id. Any two of the same type count as one item, so a change
                // inside them shows up as a content change, not a removal and insertion.
                oldItem is AddCardBannerItem && newItem is AddCardBannerItem ||
                        oldItem is PromoBannerItem && newItem is PromoBannerItem ||
                        oldItem is DashboardChangeCardOrderItem && newItem is DashboardChangeCardOrderItem
            }
        }
    }

    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        // Relies on each item class's equals. A false result for matched items leads the differ to
        // call getChangePayload.
        return oldItem == newItem
    }

    /**
     * Only the first differing field, checked in the order shown, gives the payload. If both
     * isExpanded and tariffs changed on a transport card, the payload is just the new isExpanded.
     * Null, for other types or no listed difference, means a rebind without payload.
     */
    override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
        return if (oldItem is DashboardExtendedTransportCardItem && newItem is DashboardExtendedTransportCardItem) {
            when {
                oldItem.isExpanded != newItem.isExpanded -> newItem.isExpanded
                oldItem.tariffs != newItem.tariffs -> newItem.tariffs
                oldItem.cardInfo.isBalanceShimmerVisible != newItem.cardInfo.isBalanceShimmerVisible -> newItem.cardInfo.isBalanceShimmerVisible
                else -> null
            }
        } else if (oldItem is DashboardExtendedBankCardItem && newItem is DashboardExtendedBankCardItem) {
            when {
                oldItem.isExpanded != newItem.isExpanded -> newItem.isExpanded
                oldItem.prepaidTickets != newItem.prepaidTickets -> newItem.prepaidTickets
                else -> null
            }
        } else {
            null
        }
    }
}
