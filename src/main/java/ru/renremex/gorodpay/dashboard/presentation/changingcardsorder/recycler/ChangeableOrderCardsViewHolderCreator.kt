/*
 * Builds view holders for rows of the card reordering list and links each row's drag icon to the
 * shared ItemTouchHelper. Touching the icon starts a drag at once, and binding is left to
 * CardOrderView.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.recycler

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolder
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.cards.presentation.recycler.CardOrderItem
import ru.renremex.gorodpay.cards.presentation.view.CardOrderView
import ru.renremex.gorodpay.dashboard.R

class ChangeableOrderCardsViewHolderCreator(
    private val itemTouchHelper: ItemTouchHelper
) : RowViewHolderCreator<CardOrderView, CardOrderItem, BaseViewHolderActionListener>(
    R.layout.card_order_item
) {
    override fun createInstance(
        itemView: View
    ): RowViewHolder<CardOrderView, CardOrderItem, BaseViewHolderActionListener> {
        val viewHolder = super.createInstance(itemView)
        // The listener is set once for each created holder and captures that viewHolder, so it
        // stays correct when the holder is rebound to another item.
        itemView.findViewById<ImageView>(R.id.drag_icon).setOnTouchListener { _, event ->
            return@setOnTouchListener if (event.action == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN starts the drag. Returning true consumes the press so the icon
                // does not also pass it on as a click.
                itemTouchHelper.startDrag(viewHolder as RecyclerView.ViewHolder)
                true
            } else {
                // Other touch events are not consumed here.
                false
            }
        }
        return viewHolder
    }

    override fun populate(
        view: CardOrderView,
        item: CardOrderItem,
        listener: BaseViewHolderActionListener?
    ) {
        // All binding is delegated to the view, and the action listener is ignored.
        view.populate(item)
    }
}
