/*
 * Lets rows be dragged up or down and moves them on screen through the adapter, publishing each
 * step of a drag as a MoveEvent on a StateFlow. Collectors of moveEventFlow must mirror the
 * reorder in their own data, and swiping is not enabled.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.recycler

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DraggableTouchHelperCallback : ItemTouchHelper.Callback() {

    /**
     * Starts as null so collectors can tell that no move has happened yet. Being a StateFlow, it
     * merges equal consecutive events, and a slow collector sees only the latest one.
     */
    private val mutableStateMoveEvent = MutableStateFlow<MoveEvent?>(null)
    val moveEventFlow: StateFlow<MoveEvent?> = mutableStateMoveEvent.asStateFlow()

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Only vertical drag directions are set, with no swipe directions.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP or ItemTouchHelper.DOWN)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {

        // Emitted on every onMove call, that is, once for each neighbour passed. Dragging from 0
        // to 2 gives 0→1, then 1→2. The id is the row view's hashCode, not an id from the data.
        mutableStateMoveEvent.value = MoveEvent(
            currentViewHolderItemId = viewHolder.itemView.hashCode(),
            oldPosition = viewHolder.absoluteAdapterPosition,
            newPosition = target.absoluteAdapterPosition
        )
        // This only changes the displayed order and leaves the adapter's data untouched.
        recyclerView.adapter?.notifyItemMoved(
            viewHolder.absoluteAdapterPosition,
            target.absoluteAdapterPosition
        )
        // Returning true tells ItemTouchHelper that the move was accepted.
        return true
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        //Not Implemented
    }

    data class MoveEvent(
        val currentViewHolderItemId: Int,
        val oldPosition: Int,
        val newPosition: Int
    )

}
