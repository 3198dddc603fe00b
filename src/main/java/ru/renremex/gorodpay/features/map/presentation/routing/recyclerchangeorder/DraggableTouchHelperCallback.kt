/*
 * Allows rows to be dragged only up or down, with no swiping, and publishes each drag step as a
 * MoveEvent in a StateFlow. The adapter data is not reordered here; collectors of moveEventFlow
 * must apply the move. The only adapter call is a change notification for the target position.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.recyclerchangeorder

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DraggableTouchHelperCallback : ItemTouchHelper.Callback() {
    /**
     * Holds null until the first move, and because a StateFlow drops a value equal to the current
     * one, an identical repeated MoveEvent is not emitted again.
     */
    private val mutableStateMoveEvent = MutableStateFlow<MoveEvent?>(null)
    val moveEventFlow: StateFlow<MoveEvent?> = mutableStateMoveEvent.asStateFlow()

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return makeFlag(
            ItemTouchHelper.ACTION_STATE_DRAG,
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        mutableStateMoveEvent.value = MoveEvent(
            currentViewHolderItemId = viewHolder.itemView.hashCode(),
            oldPosition = viewHolder.bindingAdapterPosition,
            newPosition = target.bindingAdapterPosition
        )
        recyclerView.adapter?.notifyItemChanged(target.bindingAdapterPosition)
        // Returning true tells ItemTouchHelper that the move was accepted.
        return true
    }

    /**
     * Never triggered, since getMovementFlags grants no swipe directions.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        /** do nothing **/
    }

    data class MoveEvent(
        val currentViewHolderItemId: Int,
        val oldPosition: Int,
        val newPosition: Int
    )
}
