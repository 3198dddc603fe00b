/*
 * Holds the paging and spacing constants for the card details screen.
 * Shows a bank card's details screen: a collapsing header with the card info, warning, discount,
 * ticket and buy actions, a month summary, filter chips, and a paged list of rides or payments.
 * The store's model reaches render(), which fills the toolbar, the empty or error view, the swipe
 * refresh, and the three Recycler lists. User actions are sent back as store intents through
 * dispatch. Collapse state is tracked in toolbarState by the app bar offset listener and read in
 * two places: to enable pull-to-refresh, and to skip restoring the saved expanded flag kept on the
 * fragment.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails

import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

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
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.CollapsingToolbarState
import ru.renremex.gorodpay.coreui.state.isCollapsed
import ru.renremex.gorodpay.coreui.state.isExpanded
import ru.renremex.gorodpay.coreui.state.isInMotion
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.HorizontalSpacingDecoration
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentBankCardDetailsBinding
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsScreenModel
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsStore
import ru.renremex.gorodpay.dashboard.presentation.view.CardWarningWithPaymentItemView
import ru.renremex.gorodpay.dashboard.presentation.view.DiscountsGroupListItemView
import ru.renremex.gorodpay.dashboard.presentation.view.ActionBuyRefillListItemView
import ru.renremex.gorodpay.dashboard.presentation.view.TicketsGroupListItemView
import ru.renremex.gorodpay.dashboard.presentation.view.items.ActionBuyRefillListItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardWarningType
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardWarningWithPaymentItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.DiscountsGroupListItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.TicketsGroupListItem

private const val NEXT_PAGE_LOAD_REMAIN_ITEMS_TRIGGER = 30

private const val CONTENT_RECYCLER_VERTICAL_SPACING_DP = 16

/**
 * The binding comes in as a factory so that it is only resolved once viewBinding is first read.
 * initialModel is read once in init to decide whether the settings menu item is shown.
 */
internal class BankCardDetailsViewImpl(
    private val fragment: BankCardDetailsFragment,
    binding: () -> FragmentBankCardDetailsBinding,
    initialModel: BankCardDetailsScreenModel
) :
    BindingBackView<FragmentBankCardDetailsBinding, BankCardDetailsView.Model, BankCardDetailsStore.Intent>(
        binding
    ), BankCardDetailsView {

    /**
     * Sent as the intent when back is pressed through the base back-press view, and also from the
     * toolbar navigation icon.
     */
    override val onBackPressedEvent = BankCardDetailsStore.Intent.OnBackPressed

    private val viewBinding by unsafeLazy { binding() }

    /**
     * Only the offset listener changes this. It starts as EXPANDED, so pull-to-refresh is enabled
     * before the first offset callback arrives.
     */
    private var toolbarState = CollapsingToolbarState.EXPANDED
    /**
     * Makes the first offset callback skip saving state, so that the fragment's saved expanded
     * flag is not overwritten by the app bar's initial offset report.
     */
    private var isFirstOffsetChanging = true

    private val appBarOffsetListener by unsafeLazy {
        // Maps the offset onto three states. With totalScrollRange 300, an offset of -300 gives
        // COLLAPSED, -120 gives IN_MOTION and 0 gives EXPANDED.
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val absVerticalOffset = abs(verticalOffset)
            toolbarState = when {
                absVerticalOffset >= appBarLayout.totalScrollRange -> CollapsingToolbarState.COLLAPSED
                absVerticalOffset <= 0 -> CollapsingToolbarState.EXPANDED
                else -> CollapsingToolbarState.IN_MOTION
            }

            // The title is only shown at full collapse and hidden at any other offset, with no
            // fading in between.
            val collapsingAlpha = if (toolbarState.isCollapsed()) 1f else 0f
            val toolbarBackground = if (toolbarState.isCollapsed()) {
                R.color.gpb_background_primary
            } else {
                R.color.gpb_background_primary_grey
            }

            viewBinding.apply {
                // Recomputed on every offset change, so pull-to-refresh is only possible while the
                // app bar is fully expanded.
                bankCardSwipeRefreshContainer.setSwipeRefreshEnabled()
                bankCardToolbarTitle.alpha = collapsingAlpha
                bankCardToolbarLayout.setBackgroundResource(toolbarBackground)
            }


            // After the first callback, every state change is written back to the fragment.
            // IN_MOTION and COLLAPSED both store false, and only a full expansion stores true.
            if (isFirstOffsetChanging) {
                isFirstOffsetChanging = false
            } else {
                fragment.savedIsToolbarExpanded = toolbarState.isExpanded()
            }
        }
    }

    /**
     * Rows are matched by item type to a view and layout. Each populateRow sets the click
     * listeners before populate, so recycled views always get handlers for their current item.
     */
    private val contentRecycler by unsafeLazy {
        Recycler.create(
            recyclerView = viewBinding.bankCardContentRecyclerView,
            action = {
                row<CardWarningWithPaymentItemView, CardWarningWithPaymentItem>(
                    layoutId = R.layout.card_warning_item_with_payment,
                    populateAction = { item ->
                        when (val type = item.cardWarningItem.warningType) {
                            // A warning with no type gets no click listeners, though it is still
                            // populated below.
                            null -> {}

                            // Only the solvency stop-list warning also has a help icon, which
                            // sends its own intent apart from the main action.
                            CardWarningType.STOP_LIST_BY_SOLVENCY -> {
                                onQuestionIconClicked {
                                    dispatch(BankCardDetailsStore.Intent.OnWarningHelpIconClicked)
                                }
                                onActionClicked {
                                    onCardWarningClicked(
                                        type = type
                                    )
                                }
                            }

                            else -> {
                                onActionClicked {
                                    onCardWarningClicked(
                                        type = type
                                    )
                                }
                            }
                        }
                        populate(item)
                    }
                )

                // The discount view passes back the id of the discount whose state was tapped.
                row<DiscountsGroupListItemView, DiscountsGroupListItem>(
                    layoutId = R.layout.discounts_group_list_item,
                    populateAction = { item ->
                        discountUpdateClickListener = { id ->
                            dispatch(BankCardDetailsStore.Intent.OnDiscountStateClicked(id))
                        }
                        populate(item)
                    }
                )

                row<TicketsGroupListItemView, TicketsGroupListItem>(
                    layoutId = R.layout.tickets_group_list_item,
                    populateAction = { item ->
                        ticketClickedListener = { id ->
                            dispatch(BankCardDetailsStore.Intent.OnRatesTicketClicked(id))
                        }
                        populate(item)
                    }
                )

                row<ActionBuyRefillListItemView, ActionBuyRefillListItem>(
                    layoutId = R.layout.action_buy_refill_list_item,
                    populateAction = { item ->
                        setOnClick { dispatch(BankCardDetailsStore.Intent.OnBuyRatesTicketClicked) }
                        populate(item)
                    }
                )
            }
        )
    }

    private val filterRecycler by unsafeLazy {
        Recycler.create(
            recyclerView = viewBinding.ridesFiltersRecyclerView,
            action = {
                // Each chip carries its own id, and the store decides which filter becomes active.
                row<FilterChipItemView, FilterChipItem>(
                    layoutId = R.layout.filter_chip_item_view,
                    populateAction = { item ->
                        setThrottleClickListener {
                            // The throttled listener limits quick repeated taps from sending
                            // several filter intents.
                            dispatch(BankCardDetailsStore.Intent.OnFilterClicked(item.id))
                        }
                        populate(item)
                    }
                )
            }
        )
    }

    private val ridesRecycler by unsafeLazy {
        Recycler.create(
            recyclerView = viewBinding.ridesRecyclerView,
            action = {
                row<RideOrPaymentItemView, RideOrPaymentItem>(
                    layoutId = R.layout.ride_or_payment_item_view,
                    populateAction = { item ->
                        setThrottleClickListener { dispatch(BankCardDetailsStore.Intent.OnRideItemClicked(item.rideId)) }
                        populate(item)
                    }
                )
                // A row with only a layout, used for the loading footer item in the rides list.
                row(
                    layoutId = R.layout.list_loader
                )
            }
        )
    }

    /**
     * Triggers paging for the rides list from scroll events. Added once in init.
     */
    private val ridesOnScrollListener by unsafeLazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Returns quietly if the layout manager is missing or is not linear.
                val layoutManager =
                    viewBinding.ridesRecyclerView.layoutManager as? LinearLayoutManager
                        ?: return
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Request the next page once the last 30 items come into view
                if (lastVisibleItemPosition >= abs(layoutManager.itemCount - NEXT_PAGE_LOAD_REMAIN_ITEMS_TRIGGER)) {
                    // Sent on every qualifying scroll event, not just once per page, so repeated
                    // calls while a page is loading must be handled by the store. With 50 items,
                    // being at position 20 or beyond triggers the call. With fewer than 30 items,
                    // abs turns 10 items into a threshold of 20.
                    dispatch(BankCardDetailsStore.Intent.GetNextRidesPage)
                }
            }
        }
    }

    init {
        with(viewBinding) {
            // The listener is added here and never removed in this class.
            bankCardAppbarLayout.addOnOffsetChangedListener(appBarOffsetListener)

            bankCardToolbarLayout.apply {
                // The settings action is hidden when the initial model holds an empty card. This
                // is only checked at creation and never updated in render.
                val hasAddedParentCard = !initialModel.bankCard.isEmptyCard
                menu.findItem(ru.renremex.gorodpay.dashboard.R.id.view_action_settings)
                    .isVisible = hasAddedParentCard
                setNavigationOnClickListener { dispatchBackPressed() }
                setOnMenuItemClickListener { item ->
                    dispatch(BankCardDetailsStore.Intent.OnToolbarActionClicked(item.itemId))
                    // Returning false reports the menu click as not consumed after the intent is
                    // sent.
                    false
                }
            }

            bankCardSwipeRefreshContainer.apply {
                setColorSchemeResources(R.color.gpb_text_accent)
                setOnRefreshListener { dispatch(BankCardDetailsStore.Intent.Refresh) }
            }

            // The action button on the empty or error view retries loading the rides.
            ridesEmptyErrorView.setAction {
                dispatch(BankCardDetailsStore.Intent.Retry)
            }

            ridesRecyclerView.apply {
                // Item animations are turned off for both list recyclers, so submitted changes
                // show up at once.
                itemAnimator = null
                addOnScrollListener(ridesOnScrollListener)
            }

            ridesFiltersRecyclerView.apply {
                itemAnimator = null
                addItemDecoration(
                    HorizontalSpacingDecoration(getDimension(R.dimen.filter_horizontal_decoration_width))
                )
            }

            bankCardContentRecyclerView.apply {
                // Adds a 16dp vertical gap between the content rows.
                addItemDecoration(VerticalSpaceItemDecoration(CONTENT_RECYCLER_VERTICAL_SPACING_DP.dp2px()))
            }
        }
    }

    /**
     * Reports 0 when there is no linear layout manager. Used as the old count when deciding
     * whether to scroll back to the top.
     */
    private fun getCurrentItemsCountInRideList(): Int {
        val layoutManager = viewBinding.ridesRecyclerView.layoutManager as? LinearLayoutManager
        return layoutManager?.itemCount ?: 0
    }

    override fun render(binding: FragmentBankCardDetailsBinding, model: BankCardDetailsView.Model) {
        // The toolbar is rendered first, so the collapse state is restored before the lists are
        // filled.
        binding.renderToolbarLayout(model.toolbarModel)
        binding.renderRidesEmptyErrorView(
            model.ridesEmptyErrorState,
            model.isRidesEmptyErrorVisible
        )

        with(binding) {
            bankCardSwipeRefreshContainer.apply {
                isRefreshing = model.isRefreshing
                // Called again here because render may come before any offset callback.
                setSwipeRefreshEnabled()
            }
            ridesLoading.isVisible = model.isLoading
        }

        // The filter decorations are invalidated in the submit callback so that spacing is
        // recomputed for the new chip set.
        filterRecycler.submitData(model.filterItems) {
            viewBinding.ridesFiltersRecyclerView.invalidateItemDecorations()
        }

        ridesRecycler.submitData(model.rideItems)
        // Compares the model's ride count with the layout manager's item count after submitting.
        // For example, 20 against 40 scrolls to the top, while equal counts keep the current
        // position.
        setRidesListScrollPosition(model.rideItems.size, getCurrentItemsCountInRideList())
    }

    private fun FragmentBankCardDetailsBinding.renderToolbarLayout(
        model: BankCardDetailsView.BankCardToolbarModel
    ) {
        // Restores the saved expanded or collapsed position on each render unless the user is
        // dragging the app bar.
        setCollapsingToolbarState()
        bankCardInfoHeaderView.populate(model.cardInfoHeaderModel)
        // Text values are model wrappers resolved against the view context.
        bankCardToolbarTitle.text = model.bankCardToolbarTitle.getString(context)
        contentRecycler.submitData(model.contentItems)
        // The content list is hidden when there are no items, rather than left as an empty space.
        bankCardContentRecyclerView.isVisible = model.contentItems.isNotEmpty()
        bankCardMonthSummary.populate(model.summary)
        bankCardMonthSummary.isVisible = model.isSummaryVisible
        ridesTitle.text = model.ridesTitle.getString(context)
        ridesTitle.isVisible = model.isRidesTitleVisible
    }

    private fun FragmentBankCardDetailsBinding.renderRidesEmptyErrorView(
        emptyErrorState: EmptyErrorState?,
        isVisible: Boolean
    ) {
        ridesEmptyErrorView.isVisible = isVisible
        // A null state only hides or shows the view. It keeps whatever state was set before.
        if (emptyErrorState != null) {
            ridesEmptyErrorView.setState(emptyErrorState)
        }
    }

    private fun setRidesListScrollPosition(newCount: Int, oldCount: Int) {
        // Any change in item count, up or down, resets the rides list to its first row.
        if (newCount == oldCount) return
        viewBinding.ridesRecyclerView.scrollToPosition(0)
    }

    private fun SwipeRefreshLayout.setSwipeRefreshEnabled() {
        val isExpanded = toolbarState.isExpanded()
        // Reads the last state reported by the offset listener, so it is only true when the bar is
        // fully expanded.
        isEnabled = isExpanded
    }

    private fun getDimension(@DimenRes dimensionResource: Int) =
        context.resources.getDimensionPixelSize(dimensionResource)

    override fun onDatesPeriodSelected(from: Date, to: Date) {
        dispatch(BankCardDetailsStore.Intent.OnDatesPeriodSelected(from, to))
    }

    private fun setCollapsingToolbarState() {
        // Skipped while the bar is in motion so that a re-render does not cut off the user's
        // scroll gesture.
        if (toolbarState.isInMotion()) return

        // Applied without animation. Any offset callback this causes then feeds back into
        // toolbarState and the saved flag.
        viewBinding.bankCardAppbarLayout.setExpanded(fragment.savedIsToolbarExpanded, false)
    }

    /**
     * Maps each warning type to the intent for its action. STOP_LIST and DEBT send the same
     * intent, and any other type does nothing.
     */
    private fun onCardWarningClicked(type: CardWarningType) {
        when (type) {
            CardWarningType.STOP_LIST_BY_SOLVENCY -> {
                dispatch(BankCardDetailsStore.Intent.OnSolvencyCheckClicked)
            }

            CardWarningType.STOP_LIST -> {
                dispatch(BankCardDetailsStore.Intent.OnStopListClicked)
            }

            CardWarningType.DEBT -> {
                dispatch(BankCardDetailsStore.Intent.OnStopListClicked)
            }

            else -> {}
        }
    }
}
