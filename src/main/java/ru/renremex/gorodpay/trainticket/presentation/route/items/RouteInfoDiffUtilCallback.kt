/*
 * Lets DiffUtil compare route list items: identity is decided by item class alone, and content by
 * data class equality.
 */
package ru.renremex.gorodpay.trainticket.presentation.route.items

import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem

class RouteInfoDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {
    /**
     * Any two items of the same class match, so edits show as content changes. A pair of
     * ShowMoreStationItem never matches.
     */
    override fun areItemsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean =
        (oldItem is RouterInfoItem && newItem is RouterInfoItem)
            || (oldItem is StationInfoItem && newItem is StationInfoItem)

    override fun areContentsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean {
        return oldItem == newItem
    }
}
