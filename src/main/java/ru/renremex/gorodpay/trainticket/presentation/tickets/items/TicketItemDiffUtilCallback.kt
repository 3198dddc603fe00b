/*
 * Tells DiffUtil which ticket list rows are the same item and whether their shown data changed, so
 * the adapter rebinds or animates only the rows that differ.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets.items

import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.coreui.view.recycler.ProgressListItem
import ru.renremex.gorodpay.trainticket.presentation.model.FromToTicketItem
import ru.renremex.gorodpay.trainticket.presentation.model.SingleTicketItem

class TicketItemDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {
    override fun areItemsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean {
        return when {
            // A progress row carries no id, so any old progress row matches any new one and is
            // kept rather than removed and reinserted.
            oldItem is ProgressListItem && newItem is ProgressListItem -> true
            // Ids are compared only within one kind, so a single ticket and a from-to ticket with
            // equal ids fall to else and count as different items.
            oldItem is SingleTicketItem && newItem is SingleTicketItem -> {
                oldItem.id == newItem.id
            }
            oldItem is FromToTicketItem && newItem is FromToTicketItem -> {
                oldItem.id == newItem.id
            }
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ) = oldItem == newItem
}
