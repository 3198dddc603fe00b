/*
 * Tells DiffUtil how to match train ticket rows: a pair matches by id only when both are
 * SingleTicketItem or both are FromToTicketItem, and a matched pair is unchanged when the items
 * are equal.
 */
package ru.renremex.gorodpay.trainticket.presentation.main.items

import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.presentation.model.FromToTicketItem
import ru.renremex.gorodpay.trainticket.presentation.model.SingleTicketItem

class TrainTicketDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {

    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return when {
            // A pair of different classes, or any other item type, never matches, so DiffUtil
            // treats it as a removal plus an insertion.
            oldItem is SingleTicketItem && newItem is SingleTicketItem ->
                oldItem.id == newItem.id
            oldItem is FromToTicketItem && newItem is FromToTicketItem ->
                oldItem.id == newItem.id
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return oldItem == newItem
    }
}
