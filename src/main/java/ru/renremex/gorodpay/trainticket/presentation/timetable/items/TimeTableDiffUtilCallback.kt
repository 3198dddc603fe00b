/*
 * Tells DiffUtil how timetable rows match between list updates. Toggle, decoration and progress
 * rows match any row of the same type. Timetable rows match by data id. Content uses data class
 * equality.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable.items

import androidx.recyclerview.widget.DiffUtil

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.coreui.view.recycler.ProgressListItem
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.ItemDecorationItem

class TimeTableDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {

    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return when {
            oldItem is ShowDispatchedTrainsItem && newItem is ShowDispatchedTrainsItem -> true
            // A row with the same id but changed fields, such as a new isSelected, is updated in
            // place rather than removed and added again.
            oldItem is TimeTableItem && newItem is TimeTableItem -> {
                oldItem.timeTableItemData.id == newItem.timeTableItemData.id
            }
            oldItem is ItemDecorationItem && newItem is ItemDecorationItem -> true
            oldItem is ProgressListItem && newItem is ProgressListItem -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
        oldItem == newItem

    /**
     * For two timetable rows the payload is a Boolean that is true when isSelected did not change;
     * other pairs use the default.
     */
    override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
        return when {
            oldItem is TimeTableItem && newItem is TimeTableItem -> {
                oldItem.isSelected == newItem.isSelected
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
