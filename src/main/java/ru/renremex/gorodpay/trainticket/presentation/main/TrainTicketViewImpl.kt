/*
 * Private layout constants for ticket cards, their padding and snack bar margins.
 * Drives the train ticket main screen: the from/to picker with its search button, a horizontal
 * list of the user's active tickets and a list of favourite routes, each with its own empty state,
 * plus pull-to-refresh and a full-screen loader. Clicks, refresh and scrolling to the end of the
 * favourites are turned into store intents through dispatch, and render applies each model to the
 * widgets. A route added to the favourites is confirmed with a snack bar, placed higher while the
 * search button is shown.
 */
package ru.renremex.gorodpay.trainticket.presentation.main

import android.widget.LinearLayout

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.dravotra.mvi.backpress.BindingBackView
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.SimpleDiffUtilItemCallback

import ru.renremex.gorodpay.core.domain.pagination.PagedLoadingState
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.utils.viewutils.showSnackBar
import ru.renremex.gorodpay.coreui.view.decoration.HorizontalSpacingDecoration
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentTrainTicketBinding
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketStore.Intent
import ru.renremex.gorodpay.trainticket.presentation.main.items.TrainTicketDiffUtilCallback
import ru.renremex.gorodpay.trainticket.presentation.main.recycler.FavoriteRouteDiffUtilCallback
import ru.renremex.gorodpay.trainticket.presentation.main.recycler.FavoriteRouteItem
import ru.renremex.gorodpay.trainticket.presentation.main.recycler.populate
import ru.renremex.gorodpay.trainticket.presentation.main.recycler.setOnFavoriteIconClickListener
import ru.renremex.gorodpay.trainticket.presentation.model.SingleTicketItem
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.ItemDecorationItem
import ru.renremex.gorodpay.trainticket.presentation.view.DecoratorItemView
import ru.renremex.gorodpay.trainticket.presentation.view.SingleTicketItemView

private const val TICKET_CARD_WIDTH = 276
private const val TICKET_ITEM_EDGE_PADDING_DP = 16
private const val TICKET_ITEM_INNER_PADDING = 6

private const val SNACK_BAR_MARGIN = 90
private const val SNACK_BAR_MARGIN_DEFAULT = 46

internal class TrainTicketViewImpl(
    binding: () -> FragmentTrainTicketBinding,
) : BindingBackView<FragmentTrainTicketBinding, TrainTicketView.Model, Intent>(binding),
    TrainTicketView {

    override val onBackPressedEvent: Intent = Intent.OnBackPressed

    private val viewBinding: FragmentTrainTicketBinding by unsafeLazy(binding)

    /**
     * Set while the favourites can load another page; the end of the screen scroll asks for it
     * only then, so one page is requested once.
     */
    private var isFavoriteNextPageAllowed = false

    /**
     * Remembers the last confirmation shown, so the snack bar appears once for each added route
     * and not on every render that still carries the flag.
     */
    private var isFavoriteAddedShown = false

    // Each ticket card has a fixed width and opens its details with the invoice and order ids
    private val ticketsRecycler: Recycler by unsafeLazy {
        Recycler.create(
            recyclerView = viewBinding.ticketRecyclerView,
            diffUtilCallback = TrainTicketDiffUtilCallback(),
        ) {
            row<SingleTicketItemView, SingleTicketItem>(R.layout.item_single_ticket, { item ->
                setThrottleClickListener {
                    dispatch(Intent.OnTicketDetailsPressed(item.id, item.orderId))
                }
                populate(item, width = TICKET_CARD_WIDTH, isFixedWidth = true)
            })
        }
    }

    // Favourite routes, the dividers between them and the progress row of the next page
    private val favoriteRecycler: Recycler by unsafeLazy {
        Recycler.create(
            recyclerView = viewBinding.favoriteRecyclerView,
            diffUtilCallback = FavoriteRouteDiffUtilCallback(),
        ) {
            row<LinearLayout, FavoriteRouteItem>(R.layout.favorite_route_item, { item ->
                setThrottleClickListener {
                    dispatch(Intent.OnSearchRouteClicked(item.stationInfo))
                }
                setOnFavoriteIconClickListener {
                    dispatch(Intent.OnFavoriteRouteIconClicked(item))
                }
                populate(item)
            })
            row<DecoratorItemView, ItemDecorationItem>(R.layout.item_decoration_item, { item ->
                populate(item)
            })
            row(R.layout.item_list_progress)
        }
    }

    init {
        with(viewBinding) {
            toolbar.setNavigationOnClickListener { dispatchBackPressed() }
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.help_action) {
                    dispatch(Intent.OnTicketDetailsInfoClicked)
                }
                false
            }

            swipeRefreshContainer.setColorSchemeResources(R.color.gpb_text_accent)
            swipeRefreshContainer.setOnRefreshListener { dispatch(Intent.OnRefresh) }

            fromToView.setOnFromClick { dispatch(Intent.OnSearchStationPressed(FromToType.FROM)) }
            fromToView.setOnToClick { dispatch(Intent.OnSearchStationPressed(FromToType.TO)) }
            fromToView.setOnRouteUpdatedClick { dispatch(Intent.OnRotatePressed) }
            searchRouteButton.setThrottleClickListener { dispatch(Intent.OnSearchRouteClicked()) }

            ticketsHeader.allTickets.setThrottleClickListener { dispatch(Intent.OnAllTicketsPressed) }
            favoriteHeader.addButton.setThrottleClickListener { dispatch(Intent.OnAddFavoriteRouteClicked) }

            ticketRecyclerView.addItemDecoration(
                HorizontalSpacingDecoration(
                    ticketRecyclerView.dp2px(TICKET_ITEM_INNER_PADDING),
                    ticketRecyclerView.dp2px(TICKET_ITEM_EDGE_PADDING_DP)
                )
            )
            favoriteRecyclerView.isNestedScrollingEnabled = false

            // The favourites live inside the screen scroll, so the end of that scroll asks for the
            // next page of routes.
            screenScroll.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { scroll, _, scrollY, _, _ ->
                    val bottom = scroll.getChildAt(0)?.bottom ?: return@OnScrollChangeListener
                    if (isFavoriteNextPageAllowed && scrollY + scroll.height >= bottom) {
                        isFavoriteNextPageAllowed = false
                        dispatch(Intent.OnScrolledFavoriteToEnd)
                    }
                }
            )
        }
    }

    override fun render(binding: FragmentTrainTicketBinding, model: TrainTicketView.Model) {
        with(binding) {
            swipeRefreshContainer.isRefreshing = model.isRefreshing
            swipeRefreshContainer.isEnabled = model.isRefreshAllowed
            loader.isVisible = model.isFullscreenLoaderVisible
            contentLayout.isInvisible = model.isFullscreenLoaderVisible

            fromToView.populate(model.fromTo)
            searchRouteButton.isVisible = model.isSearchRouteButtonVisible

            ticketsRecycler.submitData(model.ticketItems)
            ticketsContent.isVisible = model.isTicketEmptyStateNotVisible
            emptyTicketView.isVisible = !model.isTicketEmptyStateNotVisible
            model.emptyTicketState?.let(emptyTicketView::setState)

            favoriteRecycler.submitData(model.favoriteRouteItems)
            favoritesContent.isVisible = model.isFavoriteRouteEmptyStateNotVisible
            emptyFavoriteRouteView.isVisible = !model.isFavoriteRouteEmptyStateNotVisible
            model.emptyFavoriteRouteState?.let(emptyFavoriteRouteView::setState)
            isFavoriteNextPageAllowed = model.favoritePagedLoadingState == PagedLoadingState.None &&
                    model.favoriteRouteItems.isNotEmpty()
        }

        if (model.isFavoriteRouteAdded && !isFavoriteAddedShown) {
            viewBinding.root.showSnackBar(
                title = R.string.timetable_snack_bar_add_to_favorite,
                icon = R.drawable.ic_info_inverse_16,
                bottomMargin = if (model.isSearchRouteButtonVisible) SNACK_BAR_MARGIN else SNACK_BAR_MARGIN_DEFAULT
            )
        }
        isFavoriteAddedShown = model.isFavoriteRouteAdded
    }
}
