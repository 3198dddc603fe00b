/*
 * Binds a transport card details screen in an MVI setup: taps on the toolbar menu, back icon,
 * replenish button, filter chips, payment rows and the error view's retry, plus swipe-to-refresh
 * and a chosen date range, are turned into store intents through dispatch. render draws each model onto the binding,
 * covering the header, month summary, payments title, empty or error view, loaders and both lists.
 * A listener on the app bar offset keeps track of whether the collapsing toolbar is expanded,
 * collapsed or in motion. That state turns swipe-to-refresh on or off, sets the collapsed title's
 * alpha and is saved into the fragment, and each render puts the saved expanded flag back unless
 * the bar is moving.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails

import android.view.View
import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.appbar.AppBarLayout
import java.util.Date
import kotlin.math.abs
import ru.renremex.gorodpay.cards.presentation.recycler.FilterChipItem
import ru.renremex.gorodpay.cards.presentation.recycler.MonthSummaryItem
import ru.renremex.gorodpay.cards.presentation.recycler.RideOrPaymentItem
import ru.renremex.gorodpay.cards.presentation.view.FilterChipItemView
import ru.renremex.gorodpay.cards.presentation.view.RideOrPaymentItemView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.CollapsingToolbarState
import ru.renremex.gorodpay.coreui.state.isCollapsed
import ru.renremex.gorodpay.coreui.state.isExpanded
import ru.renremex.gorodpay.coreui.state.isInMotion
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.HorizontalSpacingDecoration
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentTransportCardDetailsBinding
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore

/**
 * Keeps the fragment so the toolbar expanded flag can be written to it and read back from it
 * through savedIsToolbarExpanded.
 */
internal class TransportCardDetailsViewImpl(
    private val fragment: TransportCardDetailsFragment,
    binding: () -> FragmentTransportCardDetailsBinding
) : BindingBackView<FragmentTransportCardDetailsBinding, TransportCardDetailsView.Model, TransportCardDetailsStore.Intent>(
    binding
), TransportCardDetailsView {

    override val onBackPressedEvent = TransportCardDetailsStore.Intent.OnBackPressed

    /**
     * The binding is resolved once, on first use, and the init block already uses it, so the
     * lambda must return a ready binding when this view is constructed.
     */
    private val viewBinding by unsafeLazy { binding() }

    /**
     * Starts as EXPANDED, so swipe-to-refresh counts as allowed until the first offset callback
     * reports the real position.
     */
    private var toolbarState: CollapsingToolbarState = CollapsingToolbarState.EXPANDED
    /**
     * Lets the first offset callback through without saving state, so the layout's initial offset
     * cannot overwrite the flag the fragment already holds.
     */
    private var isFirstOffsetChanging: Boolean = true

    private val appBarOffsetListener: AppBarLayout.OnOffsetChangedListener by unsafeLazy {
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = abs(verticalOffset)
            // With totalScrollRange 300, a verticalOffset of -300 gives COLLAPSED, -120 gives
            // IN_MOTION and 0 gives EXPANDED; if totalScrollRange is 0, an offset of 0 matches the
            // first branch and counts as COLLAPSED.
            toolbarState = when {
                offset >= appBarLayout.totalScrollRange -> CollapsingToolbarState.COLLAPSED
                offset <= 0 -> CollapsingToolbarState.EXPANDED
                else -> CollapsingToolbarState.IN_MOTION
            }

            // The title appears only when the bar is fully collapsed; while the bar is moving it
            // stays fully transparent.
            val toolbarTitleAlpha = if (toolbarState.isCollapsed()) 1f else 0f

            viewBinding.run {
                // Checked again on every offset change, so pull-to-refresh works only while the
                // bar is fully expanded.
                transportCardSwipeRefreshContainer.setSwipeRefreshEnabled()
                transportCardToolbarTitle.setAlpha(toolbarTitleAlpha)
            }
            // Only callbacks after the first one store the expanded flag into the fragment.
            if (isFirstOffsetChanging) {
                isFirstOffsetChanging = false
            } else {
                fragment.savedIsToolbarExpanded = toolbarState.isExpanded()
            }
        }
    }

    /**
     * Built lazily, on first submitData, with one chip row type. The click listener is set again
     * on every populate, so it always sends the id of the item currently bound to that view.
     */
    private val filtersRecycler: Recycler by unsafeLazy {
        val config = RecyclerConfig()
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.filter_chip_item_view) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                val filterItem = item as FilterChipItem
                val chipView = view as FilterChipItemView
                chipView.setThrottleClickListener {
                    dispatch(TransportCardDetailsStore.Intent.OnPaymentsFilterItemClicked(filterItem.id))
                }
                chipView.populate(filterItem)
            }

            override fun clearItem(view: View) {
            }

            override fun focusItem(view: View) {
            }

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
            }
        })
        // Uses SimpleDiffUtilItemCallback, so submitted lists are diffed instead of fully redrawn.
        Recycler(viewBinding.paymentsFiltersRecyclerView, config.rows, SimpleDiffUtilItemCallback(), null)
    }

    private val paymentsRecycler: Recycler by unsafeLazy {
        val config = RecyclerConfig()
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.ride_or_payment_item_view) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                // The casts assume this row type only ever gets RideOrPaymentItem instances; any
                // other item type would throw here.
                val paymentItem = item as RideOrPaymentItem
                val paymentView = view as RideOrPaymentItemView
                paymentView.setThrottleClickListener {
                    dispatch(TransportCardDetailsStore.Intent.OnPaymentItemClicked(paymentItem.paymentId))
                }
                paymentView.populate(paymentItem)
            }

            override fun clearItem(view: View) {
            }

            override fun focusItem(view: View) {
            }

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
            }
        })
        // A second row type from the list_loader layout, registered with no binding code.
        config.row(R.layout.list_loader)
        Recycler(viewBinding.paymentsRecyclerView, config.rows, SimpleDiffUtilItemCallback(), null)
    }

    init {
        with(viewBinding) {
            transportCardAppbarLayout.addOnOffsetChangedListener(appBarOffsetListener)
            transportCardToolbarLayout.setNavigationOnClickListener { dispatchBackPressed() }
            // Each when block matches at most one menu id. Returning false reports the click as
            // not consumed.
            transportCardToolbarLayout.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.view_action_info -> dispatch(TransportCardDetailsStore.Intent.OnCardInfoClicked)
                }
                when (menuItem.itemId) {
                    R.id.view_action_settings -> dispatch(TransportCardDetailsStore.Intent.OnToolbarActionClicked)
                }
                false
            }
            transportCardSwipeRefreshContainer.run {
                setColorSchemeResources(R.color.gpb_text_accent)
                setOnRefreshListener { dispatch(TransportCardDetailsStore.Intent.OnRefresh) }
            }
            transportCardActionReplenish.run {
                setOnCLickAction { dispatch(TransportCardDetailsStore.Intent.OnReplenishClicked) }
            }
            // The retry button of the payments' error view resets the filters' dates and loads again.
            paymentsEmptyErrorView.setAction { dispatch(TransportCardDetailsStore.Intent.ResetPaymentsFilters) }
            // Filter chips change without item animations, and each chip gets horizontal spacing
            // sized from a dimension resource turned into pixels.
            paymentsFiltersRecyclerView.itemAnimator = null
            paymentsFiltersRecyclerView.addItemDecoration(
                HorizontalSpacingDecoration(getDimension(R.dimen.filter_horizontal_decoration_width))
            )
        }
    }

    /**
     * The toolbar is drawn first because it can call setExpanded, which changes the state that
     * setSwipeRefreshEnabled reads below.
     */
    override fun render(binding: FragmentTransportCardDetailsBinding, model: TransportCardDetailsView.Model) {
        renderToolbarLayout(binding, model.toolbarModel)
        renderMonthSummary(binding, model.summary, model.isSummaryVisible)
        renderPaymentsEmptyErrorView(binding, model.paymentsEmptyErrorState, model.isPaymentsEmptyErrorVisible)
        renderPaymentsTitle(binding, model.paymentsTitle, model.isPaymentsTitleVisible)
        binding.run {
            // Sets the spinner straight from the model, so a refresh started by a pull ends only
            // when the store reports isRefreshing false.
            transportCardSwipeRefreshContainer.isRefreshing = model.isRefreshing
            transportCardSwipeRefreshContainer.setSwipeRefreshEnabled()
            paymentsLoading.isVisible = model.isLoading
            paymentsRecycler.submitData(model.payments)
            // Once the chip diff is applied, decorations are invalidated so spacing is worked out
            // again for the new positions and item count.
            filtersRecycler.submitData(model.filters) {
                binding.paymentsFiltersRecyclerView.invalidateItemDecorations()
            }
        }
    }

    /**
     * Sends the chosen range to the store exactly as received, with no checks.
     */
    override fun onDatesPeriodSelected(from: Date, to: Date) {
        dispatch(TransportCardDetailsStore.Intent.OnPaymentsDatesPeriodSelected(from, to))
    }

    private fun renderToolbarLayout(
        binding: FragmentTransportCardDetailsBinding,
        model: TransportCardDetailsView.TransportCardToolbarModel
    ) {
        setCollapsingToolbarState()
        binding.run {
            transportCardInfoHeaderView.populate(model.cardInfoHeaderModel)
            // The collapsed title repeats the card name shown in the header.
            transportCardToolbarTitle.text = model.cardInfoHeaderModel.cardName.getString(context)
            transportCardActionReplenish.populate(model.replenishButtonItem)
            transportCardActionReplenish.setActionState(model.replenishButtonState)
            // A null description hides its block and also clears the text.
            cardDescriptionLayout.isVisible = model.cardDescription != null
            cardDescriptionText.text = model.cardDescription?.getString(context)
        }
    }

    private fun renderMonthSummary(
        binding: FragmentTransportCardDetailsBinding,
        summary: MonthSummaryItem,
        isVisible: Boolean
    ) {
        binding.run {
            transportCardMonthSummary.populate(summary)
            transportCardMonthSummary.isVisible = isVisible
        }
    }

    private fun renderPaymentsEmptyErrorView(
        binding: FragmentTransportCardDetailsBinding,
        emptyErrorState: EmptyErrorState?,
        isVisible: Boolean
    ) {
        binding.run {
            paymentsEmptyErrorView.isVisible = isVisible
            // A null state leaves the view's previous state in place and changes only its
            // visibility.
            emptyErrorState?.let(paymentsEmptyErrorView::setState)
        }
    }

    private fun renderPaymentsTitle(
        binding: FragmentTransportCardDetailsBinding,
        title: ResourceString,
        isVisible: Boolean
    ) {
        binding.run {
            paymentsTitle.text = title.getString(context)
            paymentsTitle.isVisible = isVisible
        }
    }

    private fun SwipeRefreshLayout.setSwipeRefreshEnabled() {
        // Swipe-to-refresh is on only while the bar is fully expanded; collapsed or in motion
        // turns it off.
        isEnabled = toolbarState.isExpanded()
    }

    private fun getDimension(@DimenRes dimensionResource: Int): Int {
        return context.resources.getDimensionPixelSize(dimensionResource)
    }

    private fun setCollapsingToolbarState() {
        // Skips the restore while the bar is moving, so a render in the middle of a scroll does
        // not snap the toolbar away from the user's gesture.
        if (toolbarState.isInMotion()) {
            return
        }
        // Jumps with no animation to the state saved in the fragment; it runs on every render, so
        // the bar is pushed back to that flag each time it is at rest.
        viewBinding.transportCardAppbarLayout.setExpanded(fragment.savedIsToolbarExpanded, false)
    }

}
