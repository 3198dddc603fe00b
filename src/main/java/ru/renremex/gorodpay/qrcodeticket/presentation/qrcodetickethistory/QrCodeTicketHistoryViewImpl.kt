/*
 * Private horizontal padding constants, edge and inner, for this file.
 * Connects the QR code ticket history screen to QrCodeTicketHistoryStore in both directions: user
 * actions become Store intents through dispatch, and each Model is drawn into three recyclers and
 * a set of loader, error and summary views. All listeners are attached once in init. After that,
 * render runs for every Model, resubmits all three lists and recomputes which views are visible.
 * The enabled state of the swipe-to-refresh container is written from three places: the app bar
 * offset listener, the carousel scroll listener and render. Whichever of them runs last decides
 * it.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.appbar.AppBarLayout

import java.util.Date

import kotlin.math.abs

import ru.renremex.gorodpay.cards.presentation.recycler.FilterChipItem
import ru.renremex.gorodpay.cards.presentation.recycler.RideOrPaymentItem
import ru.renremex.gorodpay.cards.presentation.view.FilterChipItemView
import ru.renremex.gorodpay.cards.presentation.view.RideOrPaymentItemView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.R as CoreUiR
import ru.renremex.gorodpay.coreui.state.CollapsingToolbarState
import ru.renremex.gorodpay.coreui.state.isCollapsed
import ru.renremex.gorodpay.coreui.state.isExpanded
import ru.renremex.gorodpay.coreui.utils.recyclerviewutils.doOnScrollToEnd
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.HorizontalSpacingDecoration
import ru.renremex.gorodpay.coreui.view.ticketitem.TicketItem
import ru.renremex.gorodpay.coreui.view.ticketitem.TicketItemView
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentQrCodeTicketHistoryBinding
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryStore

private const val HORIZONTAL_EDGE_PADDING = 16
private const val HORIZONTAL_INNER_PADDING = 6

class QrCodeTicketHistoryViewImpl(
    binding: () -> FragmentQrCodeTicketHistoryBinding
) : BindingBackView<
        FragmentQrCodeTicketHistoryBinding,
        QrCodeTicketHistoryView.Model,
        QrCodeTicketHistoryStore.Intent
        >(binding), QrCodeTicketHistoryView {

    // The binding provider is called on first access, and init already makes that first access, so
    // later uses share one binding instance.
    private val viewBinding by unsafeLazy(binding)

    // This intent is sent when dispatchBackPressed runs, which the toolbar navigation icon
    // triggers.
    override val onBackPressedEvent = QrCodeTicketHistoryStore.Intent.OnBackPressed

    // Each active ticket row is bound to a TicketItem.QrCodeTicketItem, and a tap sends
    // OnTicketClick with that ticket's id.
    private val ticketsRecycler: Recycler by unsafeLazy {
        Recycler.create(
            recyclerView = viewBinding.qrHistoryActiveTicketsRecycler,
            action = {
                row<TicketItemView, TicketItem.QrCodeTicketItem>(CoreUiR.layout.ticket_item_view, {
                        val item: TicketItem.QrCodeTicketItem = it
                        val view: TicketItemView = this
                        view.setOnClickListener {
                            dispatch(QrCodeTicketHistoryStore.Intent.OnTicketClick(item.id))
                        }
                        view.populate(model = item)
                })
            }
        )
    }

    private val filterRecycler: Recycler by unsafeLazy {
        Recycler.create(
            recyclerView = viewBinding.qrHistoryFiltersRecycler,
            action = {
                row<FilterChipItemView, FilterChipItem>(R.layout.filter_chip_item_view, {
                        val item: FilterChipItem = it
                        val view: FilterChipItemView = this
                        // Filter chips use the throttled click listener, unlike ticket rows, so
                        // rapid repeated taps are filtered before OnFilterClick is sent.
                        view.setThrottleClickListener {
                            dispatch(QrCodeTicketHistoryStore.Intent.OnFilterClick(item.id))
                        }
                        view.populate(model = item)
                })
            }
        )
    }

    private val ridesRecycler: Recycler by unsafeLazy {
        Recycler.create(
            recyclerView = viewBinding.qrHistoryRidesRecycler,
            action = {
                row<RideOrPaymentItemView, RideOrPaymentItem>(R.layout.ride_or_payment_item_view, {
                        val item: RideOrPaymentItem = it
                        val view: RideOrPaymentItemView = this
                        view.setThrottleClickListener {
                            // Ride rows reuse the same OnTicketClick intent, but they pass the
                            // transaction id where ticket rows pass a ticket id.
                            dispatch(QrCodeTicketHistoryStore.Intent.OnTicketClick(item.transactionId))
                        }
                        view.populate(model = item)
                })
                // This second row type has no populate block, so rows of this kind in model.rides
                // are only inflated and never bound to data or clicks.
                row(R.layout.list_loader)
            }
        )
    }

    private val appBarOffsetListener: AppBarLayout.OnOffsetChangedListener by unsafeLazy {
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val state: CollapsingToolbarState = when {
                // Example with totalScrollRange 300: offset -300 gives COLLAPSED, 0 gives EXPANDED
                // and -120 gives IN_MOTION. This branch is checked first, so an app bar with a
                // range of 0 counts as collapsed even at offset 0.
                abs(verticalOffset) >= appBarLayout.totalScrollRange -> CollapsingToolbarState.COLLAPSED
                abs(verticalOffset) <= 0 -> CollapsingToolbarState.EXPANDED
                else -> CollapsingToolbarState.IN_MOTION
            }

            // The toolbar title is only shown once the bar is fully collapsed. No alpha between 0
            // and 1 is ever set.
            val toolbarTitleAlpha = if (state.isCollapsed()) 1f else 0f
            viewBinding.qrHistoryToolbarTitle.alpha = toolbarTitleAlpha

            // Pull-to-refresh is allowed only at full expansion, which keeps the refresh gesture
            // from competing with collapsing the app bar.
            val swipeToRefreshEnabled = state.isExpanded()
            viewBinding.qrHistorySwipeRefreshContainer.isEnabled = swipeToRefreshEnabled
        }
    }

    init {
        with(viewBinding) {
            qrHistoryAppbarLayout.addOnOffsetChangedListener(appBarOffsetListener)
            qrHistoryToolbar.run {
                setNavigationOnClickListener { dispatchBackPressed() }
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.help_action -> dispatch(QrCodeTicketHistoryStore.Intent.OnQrInfoClick)
                    }
                    // Returning false reports the menu item as unhandled, even after help_action
                    // has dispatched OnQrInfoClick.
                    false
                }
            }
            qrHistorySwipeRefreshContainer.run {
                setColorSchemeResources(R.color.gpb_text_accent)
                setOnRefreshListener {
                    dispatch(QrCodeTicketHistoryStore.Intent.OnRefresh)
                }
            }
            qrHistoryActiveTicketsRecycler.run {
                // These give 6 dp and 16 dp, converted to pixels, for the carousel's horizontal
                // spacing decoration.
                val widthSpacingInPx = dp2px(HORIZONTAL_INNER_PADDING)
                val heightSpacingInPx = dp2px(HORIZONTAL_EDGE_PADDING)
                addItemDecoration(HorizontalSpacingDecoration(widthSpacingInPx, heightSpacingInPx))
                // Swipe-to-refresh is disabled while the tickets carousel is scrolling
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Both dragging and settling count as in progress. Going back to idle
                        // re-enables refresh unconditionally, which can overwrite a disabled state
                        // set earlier by render or by the offset listener.
                        val inProgress = newState != RecyclerView.SCROLL_STATE_IDLE
                        viewBinding.qrHistorySwipeRefreshContainer.isEnabled = !inProgress
                    }
                })
            }
            qrHistoryFiltersRecycler.run {
                val widthSpacingInPx = dp2px(HORIZONTAL_INNER_PADDING)
                val heightSpacingInPx = dp2px(HORIZONTAL_EDGE_PADDING)
                addItemDecoration(HorizontalSpacingDecoration(widthSpacingInPx, heightSpacingInPx))
            }
            qrHistoryRidesRecycler.run {
                // With no item animator, the rides list changes without animations when new data
                // is submitted.
                itemAnimator = null
                // Reaching the end of the rides list sends OnScrolledToEnd, and the Store decides
                // whether more rides are loaded.
                doOnScrollToEnd { dispatch(QrCodeTicketHistoryStore.Intent.OnScrolledToEnd) }
            }
            qrHistoryRidesEmptyView.run {
                // The empty or error view's action triggers the same OnRefresh as a
                // pull-to-refresh.
                setAction {
                    dispatch(QrCodeTicketHistoryStore.Intent.OnRefresh)
                }
            }
        }
    }

    override fun render(binding: FragmentQrCodeTicketHistoryBinding, model: QrCodeTicketHistoryView.Model) {
        // Data is submitted before visibility is updated, so a recycler that becomes visible
        // already holds the new items.
        submitRecyclersData(model)
        with(viewBinding) {
            qrHistorySwipeRefreshContainer.run {
                isRefreshing = model.isRefreshing
                // While the initial load runs, pull-to-refresh is disabled no matter where the app
                // bar is.
                isEnabled = !model.isLoading
            }
            qrHistoryActiveTicketsError.run {
                // An error is hidden during loading. For example, activeTicketsErrorState set with
                // isLoading true leaves the error view gone, and it appears on the first render
                // after isLoading turns false.
                isVisible = model.activeTicketsErrorState != null && !model.isLoading
                model.activeTicketsErrorState?.let { setState(it) }
            }
            qrHistoryActiveTicketsRecycler.isVisible = model.activeTicketRecyclerViewIsVisible
            qrHistoryMonthSummary.run {
                isVisible = model.monthSummary != null
                model.monthSummary?.let { populate(model = it) }
            }
            qrHistoryRidesLoader.isVisible = model.isLoading
            qrHistoryRidesHeader.isVisible = model.rides.isNotEmpty()
            qrHistoryFiltersRecycler.isVisible = model.isFiltersVisible
            // The rides list stays visible during loading as long as there is no empty or error
            // state, and it is hidden only when such a state exists.
            qrHistoryRidesRecycler.isVisible = model.ridesEmptyErrorState == null
            qrHistoryRidesEmptyView.run {
                isVisible = model.ridesEmptyErrorState != null && !model.isLoading
                model.ridesEmptyErrorState?.let { setState(it) }
            }
        }
    }

    private fun submitRecyclersData(model: QrCodeTicketHistoryView.Model) {
        ticketsRecycler.submitData(model.activeTickets)
        ridesRecycler.submitData(model.rides)
        filterRecycler.submitData(model.filterItems)
    }

    // This is called from outside the view to pass a selected date range to the Store unchanged.
    // It does not check that from is not later than to.
    fun onDatesPeriodSelected(from: Date, to: Date) {
        dispatch(QrCodeTicketHistoryStore.Intent.OnDatesPeriodSelected(from, to))
    }
}
