/*
 * Drives RecyclerView diffing for route point rows: which rows are the same point, whether a row
 * changed and what changed. Only pairs of RoutePointItem are ever matched, so any other item type
 * is always treated as a different row and is removed and inserted rather than rebound. When
 * contents differ, getChangePayload builds a Payload that holds only the changed fields.
 * ChangeableOrderPointsViewHolderCreator hands that Payload to the row view for a partial update.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.recyclerchangeorder

import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListType
import ru.renremex.gorodpay.features.map.presentation.view.items.RoutePointItem

class ChangeOrderDiffUtil : DiffUtil.ItemCallback<BaseListItem>() {
    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return if (oldItem is RoutePointItem && newItem is RoutePointItem) {
            // A row is the same point only if both id and type match, so an equal id under a new
            // type counts as a removal plus an insertion.
            oldItem.id == newItem.id && oldItem.type == newItem.type
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return if (oldItem is RoutePointItem && newItem is RoutePointItem) {
            // Uses the item's own equals, so every property that equals compares can trigger a
            // rebind.
            oldItem == newItem
        } else {
            false
        }
    }

    override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
        return if (oldItem is RoutePointItem && newItem is RoutePointItem) {
            // For example, if only position moves from 2 to 1, newPosition is 1 and newName and
            // both visibility fields are null, while type is always taken from newItem.
            Payload(
                type = newItem.pointType,
                newName = if (oldItem.routeName != newItem.routeName) newItem.routeName else null,
                newPosition = if (oldItem.position != newItem.position) newItem.position else null,
                isDeleteIconVisible = if (oldItem.deleteIconVisible != newItem.deleteIconVisible) {
                    newItem.deleteIconVisible
                } else {
                    null
                },
                isDragIconVisible = if (oldItem.dragIconVisible != newItem.dragIconVisible) {
                    newItem.dragIconVisible
                } else {
                    null
                }
            )
        } else {
            null
        }
    }

    /**
     * A null field means the value did not change and the view should keep what it shows.
     */
    data class Payload(
        val type: RoutePointListType,
        val newName: ResourceString?,
        val newPosition: Int?,
        val isDeleteIconVisible: Boolean?,
        val isDragIconVisible: Boolean?
    )
}
