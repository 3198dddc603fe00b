/*
 * Connects the routing screen's layout to an MVI store. User actions on the toolbar, tabs,
 * route-type chips, empty-state views, list rows and the create-route button become RoutingStore
 * intents through dispatch, and render draws each model the store sends back. Three Recycler
 * instances feed the recent searches, the favorites and an ordered list of route points that can
 * be dragged. Drag moves reach the store through a flow on the touch helper callback, which is
 * collected only while the fragment's view is resumed. The init block wires every listener and
 * dispatches the favorites tab intent before any model arrives.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.button.ActionButton
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingBinding
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore
import ru.renremex.gorodpay.features.map.domain.routing.main.internaldto.RouteTab
import ru.renremex.gorodpay.features.map.presentation.routing.recyclerchangeorder.ChangeOrderDiffUtil
import ru.renremex.gorodpay.features.map.presentation.routing.recyclerchangeorder.ChangeableOrderPointsViewHolderCreator
import ru.renremex.gorodpay.features.map.presentation.routing.recyclerchangeorder.DraggableTouchHelperCallback
import ru.renremex.gorodpay.features.map.presentation.view.items.FavoritePlaceItem
import ru.renremex.gorodpay.features.map.presentation.view.items.FavoritePlaceItemView
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItem
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItemView
import ru.renremex.gorodpay.features.map.presentation.view.items.RecentSearchesResetItem
import ru.renremex.gorodpay.features.map.presentation.view.items.populate

internal class RoutingViewImpl(
    private val fragment: RoutingFragment,
    binding: () -> FragmentRoutingBinding
) : BindingBackView<FragmentRoutingBinding, RoutingView.Model, RoutingStore.Intent>(binding),
    RoutingView {

    /**
     * Intent handed to BindingBackView for back presses; the toolbar's navigation click dispatches
     * this same object, so both paths reach the store as one intent.
     */
    override val onBackPressedEvent: RoutingStore.Intent.OnBackPressed = RoutingStore.Intent.OnBackPressed

    /**
     * Built by unsafeLazy over the same provider the base class receives; init and the three
     * recyclers read their views through it.
     */
    private val viewBinding: FragmentRoutingBinding by unsafeLazy(binding)

    /**
     * One shared instance: ItemTouchHelper drives this callback, and startListenMoveEvent collects
     * its moveEventFlow. A second instance would emit moves nobody collects.
     */
    private val touchHelperCallback by lazy { DraggableTouchHelperCallback() }
    private val itemTouchHelper by lazy { ItemTouchHelper(touchHelperCallback) }

    /**
     * Recent searches list; the Recycler picks the row layout by item class. Map-object rows
     * dispatch OnRecentItemClicked with the row's id, and the reset row dispatches
     * OnRecentResetClicked.
     */
    private val recentRecycler: Recycler by unsafeLazy {

        Recycler(
            recyclerView = viewBinding.routingRecentRecyclerView,
            diffUtilCallback = SimpleDiffUtilItemCallback(),
            rows = RecyclerConfig().apply {
                row<MapObjectItemView, MapObjectItem>(R.layout.item_map_object, { item ->
                    setThrottleClickListener {
                        dispatch(RoutingStore.Intent.OnRecentItemClicked(item.id))
                    }
                    populate(item)
                })
                row<ActionButton, RecentSearchesResetItem>(R.layout.item_recent_searches_reset, { item ->
                    setOnClickAction {
                        dispatch(RoutingStore.Intent.OnRecentResetClicked)
                    }
                    populate(item)
                })
            }.rows,
            adapterDataObserver = null
        )
    }
    /**
     * Favorites list with two row types, FavoritePlaceItem and MapObjectItem. Both dispatch the
     * same OnFavoriteItemClicked with the item's id, so the intent does not tell the store which
     * row type was tapped.
     */
    private val favoritesRecycler: Recycler by unsafeLazy {

        Recycler(
            recyclerView = viewBinding.routingFavoritesRecyclerView,
            diffUtilCallback = SimpleDiffUtilItemCallback(),
            rows = RecyclerConfig().apply {
                row<FavoritePlaceItemView, FavoritePlaceItem>(R.layout.item_favorite_place, { item ->
                    setThrottleClickListener {
                        dispatch(RoutingStore.Intent.OnFavoriteItemClicked(item.id))
                    }
                    populate(item)
                })
                row<MapObjectItemView, MapObjectItem>(R.layout.item_map_object, { item ->
                    setThrottleClickListener {
                        dispatch(RoutingStore.Intent.OnFavoriteItemClicked(item.id))
                    }
                    populate(item)
                })
            }.rows,
            adapterDataObserver = null
        )
    }
    /**
     * Route points list, compared with ChangeOrderDiffUtil rather than SimpleDiffUtilItemCallback.
     * Its row creator receives itemTouchHelper so rows can start drags, and forwards selection
     * (the id with its selected flag) and deletion (the id) as intents.
     */
    private val pointsRecycler: Recycler by lazy {
        Recycler(
            recyclerView = viewBinding.routingRoutePointsRecycler,
            diffUtilCallback = ChangeOrderDiffUtil(),
            rows = RecyclerConfig().apply {
                row(
                    ChangeableOrderPointsViewHolderCreator(
                        itemTouchHelper = itemTouchHelper,
                        onPointClicked = { id, isSelect ->
                            dispatch(RoutingStore.Intent.OnPointClicked(id,isSelect))
                        },
                        onDeletePointClicked = { id ->
                            dispatch(RoutingStore.Intent.OnDeletePointClicked(id))
                        }
                    )
                )
            }.rows,
            adapterDataObserver = null
        )
    }

    /**
     * The favorites tab intent goes first, so the store is asked for that tab before the user can
     * touch either tab button.
     */
    init {
        dispatch(RoutingStore.Intent.OnFavoritesTabClicked)
        viewBinding.routingToolbar.setNavigationOnClickListener {
            dispatch(RoutingStore.Intent.OnBackPressed)
        }
        viewBinding.routingFavoritesEmptyView.setAction {
            dispatch(RoutingStore.Intent.OnFavoritesRefreshClicked)
        }
        viewBinding.routingRecentEmptyView.setAction {
            dispatch(RoutingStore.Intent.OnRecentRefreshClicked)
        }
        viewBinding.routingCreateRouteButton.setClickListener {
            dispatch(RoutingStore.Intent.OnCreateRouteClicked)
        }
        // Reading itemTouchHelper here creates it together with touchHelperCallback, before
        // startListenMoveEvent collects from that same callback.
        itemTouchHelper.attachToRecyclerView(viewBinding.routingRoutePointsRecycler)
        // Uses fragment.viewLifecycleOwner, so the fragment's view must already exist when this
        // object is constructed; Fragment throws if it does not.
        startListenMoveEvent(fragment)
        initChip(viewBinding)
        initToggleGroup(viewBinding)
    }

    /**
     * Every call submits all three lists and sets every visibility from the model, so nothing
     * shown depends on earlier renders. Loader, list and error container each have their own flag,
     * so the model alone decides which of them are visible together.
     */
    override fun render(binding: FragmentRoutingBinding, model: RoutingView.Model) {
        with(binding) {
            routingCreateRouteButton.isEnabled = model.actionButtonEnabled
            routingPublicTransportChip.populate(model.publicTransportChipItem)
            routingPedestrianChip.populate(model.pedestrianChipItem)
            routingCarChip.populate(model.carChipItem)
            routingTaxiChip.populate(model.taxiChipItem)

            //render favorites

            favoritesRecycler.submitData(model.favoritesItems)
            routingFavoritesLoader.isVisible = model.isFavoritesLoadingVisible
            routingFavoritesRecyclerView.isVisible = model.isFavoritesVisible

            routingFavoritesEmptyViewContainer.isVisible = model.isFavoritesErrorVisible
            // The favorites empty/error view is updated only when a state is present. A null state
            // keeps the previous one, while the container's visibility still follows
            // isFavoritesErrorVisible.
            model.favoritesEmptyErrorState?.let { state ->
                routingFavoritesEmptyView.setState(state)
            }

            // render recent
            recentRecycler.submitData(model.recentItems)
            routingRecentLoader.isVisible = model.isRecentLoadingVisible
            routingRecentRecyclerView.isVisible = model.isRecentVisible

            routingRecentEmptyViewContainer.isVisible = model.isRecentErrorVisible
            // The recent list follows the same rule: a null recentEmptyErrorState leaves the last
            // state, and isRecentErrorVisible controls the container.
            model.recentEmptyErrorState?.let { state ->
                routingRecentEmptyView.setState(state)
            }

            // Tab highlighting is redrawn on each render from selectedTab. The tab buttons only
            // dispatch, so the highlight changes when the store reports the new tab.
            when (model.selectedTab) {
                RouteTab.FAVORITES -> {
                    favoritesSelected(binding)
                }
                RouteTab.RECENT -> {
                    recentSelected(binding)
                }
            }

            pointsRecycler.submitData(model.routePoints)
        }
    }

    /**
     * Each chip dispatches OnRouteTypeClicked with its own RouteType. How a chip looks comes from
     * the chip items populated in render, not from this click.
     */
    private fun initChip(binding: FragmentRoutingBinding) {
        with(binding) {
            routingPublicTransportChip.setThrottleClickListener {
                dispatch(RoutingStore.Intent.OnRouteTypeClicked(RouteType.PUBLIC_TRANSPORT))
            }
            routingPedestrianChip.setThrottleClickListener {
                dispatch(RoutingStore.Intent.OnRouteTypeClicked(RouteType.PEDESTRIAN))
            }
            routingCarChip.setThrottleClickListener {
                dispatch(RoutingStore.Intent.OnRouteTypeClicked(RouteType.CAR))
            }
            routingTaxiChip.setThrottleClickListener {
                dispatch(RoutingStore.Intent.OnRouteTypeClicked(RouteType.TAXI))
            }
        }
    }

    /**
     * Tab buttons only send intents; favoritesSelected or recentSelected restyles them once the
     * resulting model is rendered.
     */
    private fun initToggleGroup(binding: FragmentRoutingBinding) {
        with(binding) {
            routingFavoritesButton.setThrottleClickListener {
                dispatch(RoutingStore.Intent.OnFavoritesTabClicked)
            }
            routingRecentButton.setThrottleClickListener {
                dispatch(RoutingStore.Intent.OnRecentTabClicked)
            }
        }
    }

    /**
     * The selected tab gets primary text and an accent underline, and the other tab gets secondary
     * text and a transparent underline. Every one of the four views is set, so no styling is left
     * over from the previous tab.
     */
    private fun favoritesSelected(binding: FragmentRoutingBinding) {
        with(binding) {
            routingFavoritesButton.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
            routingFavoritesButtonLine.setBackgroundResource(R.color.gpb_border_accent)
            routingRecentButton.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_secondary))
            routingRecentButtonLine.setBackgroundResource(R.color.gpb_transparent)
        }
    }

    /**
     * Mirror of favoritesSelected with the roles of the two tabs swapped.
     */
    private fun recentSelected(binding: FragmentRoutingBinding) {
        with(binding) {
            routingFavoritesButton.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_secondary))
            routingFavoritesButtonLine.setBackgroundResource(R.color.gpb_transparent)
            routingRecentButton.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
            routingRecentButtonLine.setBackgroundResource(R.color.gpb_border_accent)
        }
    }

    /**
     * repeatOnLifecycle cancels collection when the view drops below RESUMED and starts it again
     * on resume, so moves are forwarded only while the screen is resumed. Null events are skipped.
     * Each other event becomes OnPointMoved with its old and new positions; for example, a move
     * from position 0 to 2 gives oldPosition = 0, newPosition = 2. init does not keep the returned Job.
     */
    private fun startListenMoveEvent(fragment: Fragment): Job =
        fragment.viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    touchHelperCallback.moveEventFlow.collect { event ->
                        event?.let {
                            dispatch(
                                RoutingStore.Intent.OnPointMoved(
                                    oldPosition = event.oldPosition,
                                    newPosition = event.newPosition
                                )
                            )
                        }
                    }
                }
            }
        }
}
