/*
 * Tells RecyclerView's DiffUtil which rows of the notification list are the same entry and whether
 * their shown content changed.
 */
package ru.renremex.gorodpay.notifications.presentation.items

import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.coreui.view.recycler.ProgressListItem

internal class NotificationDiffUtilCallback :
    DiffUtil.ItemCallback<BaseListItem>() {

    override fun areItemsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean {
        // Rows of different kinds never match; date headers match by epochTime and notifications
        // by id.
        return when {
            oldItem is NotificationDateItem && newItem is NotificationDateItem -> {
                oldItem.epochTime == newItem.epochTime
            }

            // Progress and header rows carry no identity, so any two rows of the same kind count
            // as one entry.
            oldItem is ProgressListItem && newItem is ProgressListItem -> {
                true
            }

            oldItem is NotificationsHeaderListItem && newItem is NotificationsHeaderListItem -> {
                true
            }

            oldItem is NotificationItem && newItem is NotificationItem -> {
                oldItem.id == newItem.id
            }

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean {
        // Uses data-class equality for date and notification rows; the header row is a plain
        // class, so for it this compares references.
        return oldItem == newItem
    }

}
