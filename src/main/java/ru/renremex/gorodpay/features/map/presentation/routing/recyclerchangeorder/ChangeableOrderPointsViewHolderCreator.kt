/*
 * Binds route point rows in a reorderable list and wires their touch and click input. A full bind
 * passes the whole item to RoutePointItemView. A partial bind passes only a
 * ChangeOrderDiffUtil.Payload, and any other payload is ignored. At creation, each row's view
 * callbacks are forwarded to the constructor lambdas. A press on the drag icon starts a drag on
 * the shared ItemTouchHelper, whose callback then reports the moves. The inflated row must be a
 * RoutePointItemView, or the cast in createInstance throws.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.recyclerchangeorder

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolder
import com.lansatec.recycler.RowViewHolderCreator
import java.util.UUID
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.presentation.view.items.RoutePointItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RoutePointItemView

class ChangeableOrderPointsViewHolderCreator(
    private val itemTouchHelper: ItemTouchHelper,
    private val onPointClicked: (UUID, Boolean) -> Unit,
    private val onDeletePointClicked: (UUID) -> Unit
) : RowViewHolderCreator<RoutePointItemView, RoutePointItem, BaseViewHolderActionListener>(
    R.layout.item_route_point
) {
    override fun populate(
        view: RoutePointItemView,
        item: RoutePointItem,
        listener: BaseViewHolderActionListener?
    ) {
        view.populate(item)
    }

    /**
     * A payload of any other type is skipped, so that partial bind leaves the row unchanged.
     */
    override fun populatePayload(
        view: RoutePointItemView,
        item: RoutePointItem,
        payload: Any
    ) {
        (payload as? ChangeOrderDiffUtil.Payload)?.let {
            view.populatePayload(it)
        }
    }

    override fun createInstance(
        itemView: View
    ): RowViewHolder<RoutePointItemView, RoutePointItem, BaseViewHolderActionListener> {
        val holder = super.createInstance(itemView)

        (itemView as RoutePointItemView).apply {
            // Listeners are set once per created holder, not on every bind, so the UUID handed to
            // the callbacks comes from whatever item the view currently holds.
            setOnDeleteClickListener {
                onDeletePointClicked(it)
            }
            setOnPointClickListener { uuid, switchValue ->
                onPointClicked(uuid, switchValue)
            }
        }

        // The drag starts on touch down rather than after a long press; returning true consumes
        // the down event, and every other action returns false and is passed on.
        itemView.findViewById<ImageView>(R.id.map_route_point_drag_icon)
            .setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // startDrag needs the holder as a RecyclerView.ViewHolder, so it is cast
                        // here.
                        itemTouchHelper.startDrag(holder as RecyclerView.ViewHolder)
                        return@setOnTouchListener true
                    }
                    else -> return@setOnTouchListener false
                }
            }
        return holder
    }
}
