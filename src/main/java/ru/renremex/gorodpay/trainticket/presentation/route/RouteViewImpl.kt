/*
 * Connects the route screen's layout to the route store. Back, buy, pull-to-refresh, retry and
 * show-more clicks are sent to the store as RouteStore intents. Each model passed to render
 * redraws the list and sets the loader, refresh state, payment button and empty view. Listeners
 * are attached once in init, while render only applies state, so calling render again never adds
 * extra listeners. The list is built with three row creators, and the show-more creator gets this
 * view so its rows can send intents as well.
 */
package ru.renremex.gorodpay.trainticket.presentation.route

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentRouteBinding
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore
import ru.renremex.gorodpay.trainticket.presentation.route.items.RouteInfoDiffUtilCallback

class RouteViewImpl(
    binding: () -> FragmentRouteBinding
) : BindingBackView<FragmentRouteBinding, RouteView.Model, RouteStore.Intent>(
    binding
),
    RouteView {

    /**
     * The provider runs once, on first access. Init reads this property, so the provider must
     * already return a usable binding when this object is constructed.
     */
    private val viewBinding: FragmentRouteBinding by unsafeLazy { binding() }
    override val onBackPressedEvent = RouteStore.Intent.OnBackPressed

    /**
     * Lazy, and init never reads it, so the list is first built on the first render call.
     */
    private val recycler: Recycler by unsafeLazy {
        Recycler(
            viewBinding.routerRecyclerView,
            RecyclerConfig().apply {
                row(RouteInfoRowCreator(R.layout.item_route_info))
                row(StationRowCreator(R.layout.item_route_station))
                // Passes this view so that tapping the show-more row can dispatch an intent
                // through it.
                row(ShowMoreStationRowCreator(R.layout.item_show_more_station, this@RouteViewImpl))
            }.rows,
            RouteInfoDiffUtilCallback(),
            null
        )
    }

    init {
        with(viewBinding) {

            toolbar.setNavigationOnClickListener { dispatchBackPressed() }

            // Without an item animator, resubmitted lists are redrawn without change animations.
            routerRecyclerView.itemAnimator = null
            // The 12 dp spacing is converted to pixels for the screen's density.
            routerRecyclerView.addItemDecoration(VerticalSpaceItemDecoration(0, context.dp2px(ROUTE_SPACING_DP)))

            actionBuy.setOnClickAction { dispatch(RouteStore.Intent.OnBuyTicketClicked) }

            routeSwipeRefreshContainer.setOnRefreshListener { dispatch(RouteStore.Intent.OnRefresh) }
            routeEmptyView.setAction { dispatch(RouteStore.Intent.OnRetry) }
        }
    }

    override fun render(binding: FragmentRouteBinding, model: RouteView.Model) {

        // The list is submitted even when it ends up hidden, so the data is already current when
        // the list is shown again.
        recycler.submitData(model.listItems)

        binding.loader.visibility =
            if (model.isFullscreenLoaderVisible) View.VISIBLE
            else View.GONE

        binding.routeSwipeRefreshContainer.isRefreshing = model.isRefreshing
        binding.routeSwipeRefreshContainer.isEnabled = model.swipeToRefreshEnable
        // Uses invisible rather than gone, so the container keeps its layout space behind the
        // full-screen loader.
        binding.routeSwipeRefreshContainer.isInvisible = model.isFullscreenLoaderVisible

        // The loader takes priority: while it shows, the payment button stays hidden even if
        // isPaymentVisible is true.
        binding.paymentButtonLayout.isVisible =
            model.isPaymentVisible && !model.isFullscreenLoaderVisible
        binding.actionBuy.setText(model.buyButtonText.getString(context))

        // A non-null empty state hides the list and shows the empty view with that state. A null
        // state hides the empty view and shows the list.
        binding.routerRecyclerView.isGone = model.emptyState != null
        model.emptyState
            ?.let {
                binding.routeEmptyView.isVisible = true
                binding.routeEmptyView.setState(it)
            } ?: run { binding.routeEmptyView.isGone = true }

    }
}

/**
 * The vertical gap between route list rows, in dp.
 */
private const val ROUTE_SPACING_DP = 12
