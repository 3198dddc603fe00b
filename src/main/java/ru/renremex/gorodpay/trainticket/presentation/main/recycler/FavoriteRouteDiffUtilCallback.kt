/*
 * Tells DiffUtil how to match favorite route rows and their decoration rows. Matching is by class
 * alone, and the equality check decides whether a matched row must be rebound.
 */
package ru.renremex.gorodpay.trainticket.presentation.main.recycler

import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.ItemDecorationItem

class FavoriteRouteDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {

    /**
     * Any two FavoriteRouteItem values match, whatever their fields hold.
     */
    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
        (oldItem is FavoriteRouteItem && newItem is FavoriteRouteItem) ||
                (oldItem is ItemDecorationItem && newItem is ItemDecorationItem)

    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return oldItem == newItem
    }
}
