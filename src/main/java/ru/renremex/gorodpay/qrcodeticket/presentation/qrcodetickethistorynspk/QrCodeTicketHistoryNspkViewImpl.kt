/*
 * Renders the QR ticket history screen from a Model and turns user actions into store Intents. The
 * screen has a horizontal list of active tickets, a row of filter chips, a list of rides with an
 * extra loader row type, and empty or error views. The binding and the three recyclers are built
 * lazily on first use, which happens in init, where listeners are wired once. After that, render
 * applies every new Model, and onDatesPeriodSelected lets a caller outside the view forward a
 * chosen period. The swipe-refresh enabled flag is shared state written by the app bar listener,
 * the tickets scroll listener and render, so whichever runs last decides it.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lansatec.recycler.Recycler
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import java.util.Date
import kotlin.math.abs
import ru.renremex.gorodpay.cards.presentation.recycler.FilterChipItem
import ru.renremex.gorodpay.cards.presentation.recycler.RideOrPaymentItem
import ru.renremex.gorodpay.cards.presentation.view.FilterChipItemView
import ru.renremex.gorodpay.cards.presentation.view.RideOrPaymentItemView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.CollapsingToolbarState
import ru.renremex.gorodpay.coreui.state.CollapsingToolbarState.COLLAPSED
import ru.renremex.gorodpay.coreui.state.CollapsingToolbarState.EXPANDED
import ru.renremex.gorodpay.coreui.state.CollapsingToolbarState.IN_MOTION
import ru.renremex.gorodpay.coreui.state.isCollapsed
import ru.renremex.gorodpay.coreui.state.isExpanded
import ru.renremex.gorodpay.coreui.utils.recyclerviewutils.doOnScrollToEnd
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.HorizontalSpacingDecoration
import ru.renremex.gorodpay.coreui.view.ticketitem.TicketItem
import ru.renremex.gorodpay.coreui.view.ticketitem.TicketItemView
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentQrCodeTicketHistoryNspkBinding
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore.Intent
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore.Intent.OnBackPressed
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore.Intent.OnDataFilterClick
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore.Intent.OnDatesPeriodSelected
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore.Intent.OnQrInfoClick
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore.Intent.OnRefresh
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore.Intent.OnScrolledToEnd
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.QrCodeTicketHistoryNspkView.Model

class QrCodeTicketHistoryNspkViewImpl(binding: () -> FragmentQrCodeTicketHistoryNspkBinding) :
    BindingBackView<FragmentQrCodeTicketHistoryNspkBinding, Model, Intent>(binding),
    QrCodeTicketHistoryNspkView {
    /**
     * The intent the base class sends on a back press; the toolbar navigation icon reaches it
     * through dispatchBackPressed.
     */
    override val onBackPressedEvent = OnBackPressed

    /**
     * binding() runs on first access, which is inside init, so the factory must already return a
     * usable binding while this object is being constructed.
     */
    private val viewBinding by unsafeLazy { binding() }

    /**
     * Binds only QrCodeTicketItem rows, and the row assumes the ticket_item_view layout inflates
     * a TicketItemView.
     */
    private val ticketsRecycler by unsafeLazy {
        Recycler.create(this.viewBinding.qrNspkHistoryActiveTicketsRecycler) {
            row<TicketItemView, TicketItem.QrCodeTicketItem>(R.layout.ticket_item_view, { content ->
                    populate(content)
            })
        }
    }
    /**
     * Every chip gets the same click listener, and OnDataFilterClick carries no payload, so the
     * intent does not say which chip was tapped.
     */
    private val filterRecycler by unsafeLazy {
        Recycler.create(this.viewBinding.qrNspkHistoryFiltersRecycler) {
            row<FilterChipItemView, FilterChipItem>(R.layout.filter_chip_item_view, { content ->
                    apply {
                        setThrottleClickListener { dispatch(OnDataFilterClick) }
                        populate(content)
                    }
            })
        }
    }

    private val ridesRecycler by unsafeLazy {
        Recycler.create(this.viewBinding.qrNspkHistoryRidesRecycler) {
            row<RideOrPaymentItemView, RideOrPaymentItem>(R.layout.ride_or_payment_item_view, { content ->
                    populate(content)
            })
            row(R.layout.list_loader)
        }
    }

    // The toolbar title is shown only when collapsed; pull-to-refresh works only when fully expanded.
    private val appBarOffsetListener by unsafeLazy {
        OnOffsetChangedListener { layout, verticalOffset ->
            val absVerticalOffset = abs(verticalOffset)
            // With totalScrollRange 300, an offset of -300 gives 300, which is COLLAPSED; 0 gives
            // EXPANDED; -120 gives IN_MOTION.
            val collapsingToolbarState: CollapsingToolbarState = when {
                absVerticalOffset >= layout.totalScrollRange -> COLLAPSED
                absVerticalOffset <= 0                       -> EXPANDED
                else                                         -> IN_MOTION
            }
            // The title switches between fully hidden and fully shown with no fade, and IN_MOTION
            // counts as hidden.
            viewBinding.qrNspkHistoryToolbarTitle.alpha = if (collapsingToolbarState.isCollapsed()) 1.0f else 0.0f

            // This can override the isEnabled value that render set from isLoading, because the
            // next offset callback rewrites it.
            viewBinding.qrNspkHistorySwipeRefreshContainer.isEnabled =
                collapsingToolbarState.isExpanded()
        }
    }

    init {
        with(viewBinding) {
            qrNspkHistoryAppbarLayout.addOnOffsetChangedListener(appBarOffsetListener)
            qrNspkHistoryToolbar.apply {
                setNavigationOnClickListener { dispatchBackPressed() }
                // Returns false for every item, including help_action, so the click is always
                // reported as not consumed.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.help_action)
                        dispatch(OnQrInfoClick)
                    false
                }
            }

            qrNspkHistorySwipeRefreshContainer.apply {
                setColorSchemeResources(R.color.gpb_text_accent)
                setOnRefreshListener { dispatch(OnRefresh) }
            }
            qrNspkHistoryActiveTicketsRecycler.apply {
                addItemDecoration(HorizontalSpacingDecoration(dp2px(6), dp2px(16)))
                // Pull-to-refresh is disabled while the horizontal tickets list is scrolling.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        // Dragging and settling both disable refresh, and going back to idle
                        // re-enables it without checking whether a load is still running.
                        val isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                        viewBinding.qrNspkHistorySwipeRefreshContainer.isEnabled = !isScrolling
                    }
                })
            }
            qrNspkHistoryFiltersRecycler.addItemDecoration(
                HorizontalSpacingDecoration(
                    qrNspkHistoryFiltersRecycler.dp2px(6),
                    qrNspkHistoryFiltersRecycler.dp2px(16)
                )
            )
            qrNspkHistoryRidesRecycler.apply {
                // With no item animator, the list updates that each render submits appear without
                // item animations.
                itemAnimator = null
                // Fires every time the end is detected; any paging or duplicate filtering is left
                // to the store.
                doOnScrollToEnd {
                    dispatch(
                        OnScrolledToEnd
                    )
                }
            }

            // The empty view's action retries with the same OnRefresh intent as pull-to-refresh.
            qrNspkHistoryRidesEmptyView.setAction {
                dispatch(OnRefresh)
            }
        }
    }

    /**
     * Works through viewBinding and never reads the binding argument.
     */
    override fun render(binding: FragmentQrCodeTicketHistoryNspkBinding, model: Model) {
        // All three lists receive their data before any visibility is changed.
        submitRecyclersData(model)
        with(viewBinding) {
            qrNspkHistorySwipeRefreshContainer.apply {
                isRefreshing = model.isRefreshing
                // Pull-to-refresh is blocked while a load is in progress.
                isEnabled = !model.isLoading
            }
            // If an error state exists while isLoading is true, the card stays hidden, but the
            // next statement still loads the state into it so it is ready once loading ends.
            qrNspkHistoryActiveTicketsError.isVisible =
                model.activeTicketsErrorState != null && !model.isLoading
            model.activeTicketsErrorState?.let {
                qrNspkHistoryActiveTicketsError.setState(it)
            }
            qrNspkHistoryActiveTicketsRecycler.isVisible =
                model.activeTicketRecyclerViewIsVisible
            qrNspkHistoryRidesLoader.isVisible = model.isLoading
            qrNspkHistoryRidesHeader.isVisible = model.rides.isNotEmpty()
            qrNspkHistoryFiltersRecycler.isVisible = model.isFiltersVisible
            // The rides list is hidden whenever an empty or error state exists, even during
            // loading, so in that case only the loader is visible.
            qrNspkHistoryRidesRecycler.isVisible =
                model.ridesEmptyErrorState == null

            qrNspkHistoryRidesEmptyView.apply {
                isVisible =
                    model.ridesEmptyErrorState != null && !model.isLoading
                model.ridesEmptyErrorState?.let {
                    setState(it)
                }
            }
        }
    }

    private fun submitRecyclersData(model: Model) {
        ticketsRecycler.submitData(model.activeTickets)
        ridesRecycler.submitData(model.rides)
        filterRecycler.submitData(model.filterItems)
    }

    /**
     * The caller supplies the period, for example after a date picker, and both dates are
     * forwarded unchanged without checking that from precedes to.
     */
    fun onDatesPeriodSelected(from: Date, to: Date) {
        dispatch(OnDatesPeriodSelected(from, to))
    }

}
