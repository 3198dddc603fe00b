/*
 * Shows a group of ticket summary cards in a nested list and passes ticket taps up to one
 * listener. populate hands the group's tickets to a Recycler that is built on first use. Its
 * single row type binds each SummaryWidgetsItem into a CardSummaryWidgetsView and routes that
 * card's tap back through this view. The listener is read at tap time, so it can be set before or
 * after populate.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.SummaryWidgetsItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.TicketsGroupListItem

class TicketsGroupListItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The lookup waits until first access, so it must run after the child with tickets_recycler
     * has been inflated into this view; before that the cast fails.
     */
    private val itemsRecycler: RecyclerView by unsafeLazy {
        findViewById<View>(R.id.tickets_recycler) as RecyclerView
    }
    private val recycler by unsafeLazy {
        Recycler(
            itemsRecycler,
            rows = RecyclerConfig().apply {
                row<View, BaseListItem>(
                    R.layout.card_summary_widgets_item,
                    populateAction = { item ->
                        val view = this
                        val summaryItem = item as SummaryWidgetsItem
                        (view as CardSummaryWidgetsView).apply {
                            // A method reference is passed rather than the listener's current
                            // value, so replacing ticketClickedListener later still reaches cards
                            // that are already bound.
                            onTicketClick = this@TicketsGroupListItemView::setOnTicketClickedListener
                            populate(summaryItem)
                        }
                    },
                    clearedAction = {},
                    focusedAction = {},
                    populatePayloadAction = { _, _ -> },
                )
            }.rows,
            diffUtilCallback = SimpleDiffUtilItemCallback(),
            null
        )
    }

    var ticketClickedListener: ((Long) -> Unit)? = null

    fun populate(model: TicketsGroupListItem) {
        // The first call builds the Recycler, and with it the row config.
        recycler.submitData(model.tickets)
    }

    private fun setOnTicketClickedListener(ticketId: Long) {
        // A tap is dropped while no listener is set.
        ticketClickedListener?.invoke(ticketId)
    }
}
