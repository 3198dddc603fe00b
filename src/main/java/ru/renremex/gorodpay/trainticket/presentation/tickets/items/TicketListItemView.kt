/*
 * Shows a list of tickets in a ConstraintLayout and switches between the ticket list, an empty
 * state with a buy button, and an error state. Child views are looked up by id on first access, so
 * the layout holding them must already be inflated before populate or any listener setter is
 * called. The Recycler adapter binds single and from-to ticket rows plus a progress row. Both
 * ticket row types send clicks through the onTicketClicked field, which the caller replaces via
 * onTicketClicked(). populate submits the tickets to the adapter first and then sets view
 * visibility from the model's emptyState.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lansatec.recycler.Recycler

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView
import ru.renremex.gorodpay.coreui.utils.recyclerviewutils.doOnScrollToEnd
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.presentation.model.FromToTicketItem
import ru.renremex.gorodpay.trainticket.presentation.model.SingleTicketItem
import ru.renremex.gorodpay.trainticket.presentation.view.FromToTicketItemView
import ru.renremex.gorodpay.trainticket.presentation.view.SingleTicketItemView

class TicketListItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Defaults to a no-op, so clicks before a handler is set do nothing. Row click lambdas read
     * this field at click time, so a handler set later still applies to rows already bound.
     */
    private var onTicketClicked: (TicketDetailsParams) -> Unit = { }

    private val ticketsRecyclerView: RecyclerView by unsafeLazy { findViewById<View>(R.id.ticket_recycler) as RecyclerView }

    private val emptyViewContainer: LinearLayout by unsafeLazy { findViewById<View>(R.id.tickets_empty_view_container) as LinearLayout }

    private val emptyStateView: EmptyErrorStateView by unsafeLazy { findViewById<View>(R.id.tickets_empty_view) as EmptyErrorStateView }

    private val errorStateView: EmptyErrorStateView by unsafeLazy { findViewById<View>(R.id.tickets_error_view) as EmptyErrorStateView }

    private val buyButton: TextView by unsafeLazy { findViewById<View>(R.id.buy_button) as TextView }

    /**
     * Built on first use, which happens on the first populate call. TicketItemDiffUtilCallback
     * decides which rows are re-bound when a new list is submitted.
     */
    private val ticketsRecycler: Recycler by unsafeLazy {
        Recycler.create(
            ticketsRecyclerView,
            TicketItemDiffUtilCallback()
        ) {
            // Single ticket rows are always shown with their label.
            row<SingleTicketItemView, SingleTicketItem>(R.layout.item_single_ticket, { item ->
                val view = this
                view.setThrottleClickListener {
                    onTicketClicked(TicketDetailsParams(item.id))
                }

                view.populate(
                    model = item,
                    usePadding = true,
                )
            })

            row<FromToTicketItemView, FromToTicketItem>(R.layout.item_from_to_ticket, { item ->
                val view = this

                view.setThrottleClickListener {
                    onTicketClicked(TicketDetailsParams(item.id))
                }

                view.populate(item)

            })

            // This row only inflates its layout and has no binding.
            row(R.layout.item_list_progress)

        }
    }

    fun populate(model: TicketListItem) {
        // The list is submitted even when an empty or error state hides the recycler, so the
        // adapter content always matches the model.
        ticketsRecycler.submitData(model.tickets)
        model.emptyState?.let { emptyState ->
            if (model.isNotErrorEmptyState) {
                with(emptyStateView) {
                    setState(emptyState)
                }

                with(buyButton) {
                    isVisible = true
                }

                with(ticketsRecyclerView) {
                    isVisible = false
                }

                with(emptyViewContainer) {
                    isVisible = true
                }

                with(errorStateView) {
                    isVisible = false
                }
            } else {
                // Any other emptyState is shown in errorStateView. The buy button, list and empty
                // container are hidden, so only the error view remains.
                with(errorStateView) {
                    setState(emptyState)
                }

                with(buyButton) {
                    isVisible = false
                }

                with(ticketsRecyclerView) {
                    isVisible = false
                }

                with(emptyViewContainer) {
                    isVisible = false
                }

                with(errorStateView) {
                    isVisible = true
                }
            }
        } ?: run {
            // With no emptyState the tickets are shown, and buyButton visibility is not changed
            // here.
            with(ticketsRecyclerView) {
                isVisible = true
            }

            with(emptyViewContainer) {
                isVisible = false
            }

            with(errorStateView) {
                isVisible = false
            }
        }
    }

    /**
     * Replaces the stored handler, so only one ticket-click handler is active at a time.
     */
    fun onTicketClicked(onClick: (TicketDetailsParams) -> Unit) {
        onTicketClicked = onClick
    }

    fun onBuyTicketClicked(onClick: () -> Unit) {
        // Unlike ticket clicks, this listener goes straight onto the button, which triggers its
        // lazy lookup.
        buyButton.setOnClickListener {
            onClick.invoke()
        }
    }

    fun onScrollToEnd(onScroll: (String) -> Unit) {
        ticketsRecyclerView.doOnScrollToEnd { onScroll(toString()) }
    }

    fun onRetryClicked(onClick: () -> Unit) {
        // The retry action is attached to errorStateView, which populate shows only for an
        // error-type emptyState.
        errorStateView.setAction {
            onClick.invoke()
        }
    }

}
