/*
 * Tells a list adapter how to match old and new rows of the card order list, comparing only
 * CardOrderItem rows.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.recycler

import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.cards.presentation.recycler.CardOrderItem

class ChangeOrderDiffUtil : DiffUtil.ItemCallback<BaseListItem>() {
    /**
     * A row of any other type never matches, so DiffUtil treats it as removed and re-inserted.
     */
    override fun areItemsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean =
        oldItem is CardOrderItem &&
                newItem is CardOrderItem &&
                oldItem.id == newItem.id

    /**
     * Only cardInfo is compared, so a change elsewhere in the item does not trigger a rebind.
     */
    override fun areContentsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean =
        oldItem is CardOrderItem &&
                newItem is CardOrderItem &&
                oldItem.cardInfo == newItem.cardInfo
}
