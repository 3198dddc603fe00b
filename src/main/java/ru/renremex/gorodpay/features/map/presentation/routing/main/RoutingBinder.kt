/*
 * Connects the routing store to its view. View events go straight to the store as intents. Each
 * store state is turned into a view model on a background dispatcher. Store labels become
 * navigation or dialog side effects. Opening place search first registers a global result
 * listener, so a place picked there returns as a point-update intent for the position that asked.
 * Dialog requests skip the store's label flow and go out through labelSubject, which is read
 * separately.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.PlaceRoutingPosition
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListType
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoint
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore.State
import ru.renremex.gorodpay.features.map.domain.routing.main.internaldto.RouteTab
import ru.renremex.gorodpay.features.map.presentation.routing.main.RoutingView.Model
import ru.renremex.gorodpay.features.map.presentation.routing.main.RoutingView.UiLabel
import ru.renremex.gorodpay.features.map.presentation.routingMapScreen
import ru.renremex.gorodpay.features.map.presentation.searchScreen
import ru.renremex.gorodpay.features.map.presentation.view.items.FavoritePlaceItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RecentSearchesResetItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteChipItem
import ru.renremex.gorodpay.features.map.presentation.view.items.toListItems
import ru.renremex.gorodpay.features.map.presentation.view.utils.toMapObjectItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * The injected router is the one qualified for RoutingFragment and only the Back label uses it.
 * Every other screen opens through featuresMediator.
 */
internal class RoutingBinder @Inject constructor(
    @FragmentRouter(RoutingFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: RoutingStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, Model, RoutingView>(
    store = store,
    dispatchers = dispatchers
) {
    /**
     * Holds the handler from the most recent search-result registration. Each navigateToSearch
     * call overwrites it (the router keeps one listener a key, so the new one replaces the old),
     * and onCleared disposes it.
     */
    private var searchPointResultListenerHandler: ResultListenerHandler? = null

    override fun modelFlow(): Flow<Model> {
        // mapLatest drops an unfinished mapping when a newer state arrives, so only the model of
        // the latest state is emitted.
        return store.states.mapLatest(stateToModel)
    }

    override fun labelFlow(): Flow<Label> {
        return store.labels
    }

    override fun intentFlow(view: RoutingView): Flow<Intent> {
        return view.events
    }

    /**
     * showDialog pushes dialog requests here instead of showing them in place, so showing them is
     * left to whoever collects this subject.
     */
    val labelSubject: UnicastSubject<UiLabel> = UnicastSubject()

    /**
     * Every store label ends in a side effect here. Back exits the fragment router, Logout passes
     * the phone to the mediator, the two Open labels navigate, and ShowPopup is forwarded to
     * labelSubject.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.OpenSearchPoint -> navigateToSearch(
                label.position,
                label.isFromNewPoint,
                label.searchStrategy,
                label.searchHintType,
                label.regionId
            )

            is Label.OpenRouteMapScreen -> navigateToRoutingMapScreen(
                label.routePoints,
                label.selectedRouteType,
                label.regionId
            )

            is Label.ShowPopup -> {
                showDialog(label.model)
            }

        }
    }

    private fun navigateToSearch(
        position: Int,
        isFromNewPoint: Boolean,
        searchStrategy: SearchStrategyData,
        searchHintType: PlaceRoutingPosition,
        regionId: String?
    ) {
        // The listener is registered before the search screen opens. Map objects and recent
        // searches count as searched locations, a plain RoutePoint does not, and any other result
        // type is ignored. For example, picking a recent search for position 2 sends
        // OnPointUpdateRequest(point, 2, isFromNewPoint, true).
        searchPointResultListenerHandler = featuresMediator.setResultGlobalRouterListener(
            "RESULT_SEARCH_ITEM_SELECTED",
            { result ->
                val (point, isSearchedLocation) = when (result) {
                    is SearchResult.MapObject -> result.mapObject.toRoutePoint() to true
                    is SearchResult.RecentSearch -> result.recentSearch.toRoutePoint() to true
                    is RoutePoint -> result to false
                    else -> return@setResultGlobalRouterListener
                }

                // The conversion can yield null, and in that case no intent is sent.
                point?.let {
                    store.accept(
                        Intent.OnPointUpdateRequest(
                            it,
                            position,
                            isFromNewPoint,
                            isSearchedLocation,
                        )
                    )
                }
            }
        )
        // Search opens in place mode for the region and hint position carried by the label, with
        // null as the third argument.
        searchScreen(
            SearchType.Place(
                regionId,
                searchHintType
            ),
            searchStrategy,
            null
        ).let {
            featuresMediator.navigateToScreen(it)
        }
    }

    private fun navigateToRoutingMapScreen(
        routePoints: RoutePoints,
        selectedRouteType: RouteType,
        regionId: String?,
    ) {
        // The map screen gets the points, the chosen route type and the region exactly as the
        // label carried them.
        featuresMediator.navigateToScreen(
            screen = routingMapScreen(
                routePoints = routePoints,
                selectedRouteType = selectedRouteType,
                regionId = regionId,
            )
        )
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing request code becomes -1. The popup screen is built inside a lambda, so it is
        // created when the receiver calls it rather than here.
        labelSubject.onNext(UiLabel.ShowDialog(model.requestCode ?: -1) {
            featuresMediator.getLceStatePopupScreen(model)
        })
    }

    /**
     * Runs the mapping on dispatchers.default instead of the collector's dispatcher, and its
     * result is what modelFlow emits.
     */
    private val stateToModel: suspend (State) -> Model = { state: State ->
        withContext(dispatchers.default) {
            // A chip is selected only when selectedRouteType matches it, so at most one of the
            // four is selected. Only the taxi chip has a separate selected icon and a caption.
            // A tab's empty and error flags are never both true. With that tab selected
            // and not loading, a null empty-state model shows the list and a non-null one shows
            // the error view. While loading or on another tab, both flags are false.
            Model(
                routePoints = state.routePointsList.toListItems(),
                publicTransportChipItem = RouteChipItem(
                    icon = R.drawable.ic_transport_bus_gpb_20,
                    isSelected = state.selectedRouteType == RouteType.PUBLIC_TRANSPORT,
                ),
                pedestrianChipItem = RouteChipItem(
                    icon = R.drawable.ic_map_pedestrian_20,
                    isSelected = state.selectedRouteType == RouteType.PEDESTRIAN,
                ),
                carChipItem = RouteChipItem(
                    icon = R.drawable.ic_map_car_20,
                    isSelected = state.selectedRouteType == RouteType.CAR,
                ),
                taxiChipItem = RouteChipItem(
                    icon = R.drawable.ic_taxi,
                    iconForSelected = R.drawable.ic_taxi_selected,
                    isSelected = state.selectedRouteType == RouteType.TAXI,
                    textName = ResourceString.Res(R.string.routing_details_taxi_caption),
                ),
                selectedTab = state.selectedTab,
                isRecentLoadingVisible = state.recentLoading,
                isRecentVisible = state.recentEmptyState == null
                        && !state.recentLoading
                        && state.selectedTab == RouteTab.RECENT,
                isRecentErrorVisible = state.recentEmptyState != null
                        && !state.recentLoading
                        && state.selectedTab == RouteTab.RECENT,
                recentEmptyErrorState = state.recentEmptyState,
                recentItems = state.getRecentItems(),
                isFavoritesLoadingVisible = state.favoritesLoading,
                isFavoritesVisible = state.favoritesEmptyState == null
                        && !state.favoritesLoading
                        && state.selectedTab == RouteTab.FAVORITES,
                isFavoritesErrorVisible = state.favoritesEmptyState != null
                        && !state.favoritesLoading
                        && state.selectedTab == RouteTab.FAVORITES,
                favoritesEmptyErrorState = state.favoritesEmptyState,
                favoritesItems = state.getFavoritesItems(),
                // Enabled only when every route point already has route data
                actionButtonEnabled = state.routePointsList.all {
                    // Entries of other list types always pass. An empty list, or one with no
                    // RoutePoint entries, leaves the button enabled. Two points where one has null
                    // routeData disable it.
                    it.type != RoutePointListType.RoutePoint || it.routeData != null
                }
            )
        }
    }

    /**
     * Each recent entry becomes a map object item, keeping the original order.
     */
    private fun State.getRecentItems(): List<BaseListItem> = buildList {
        recent.forEach {
            add(it.toMapObjectItem())
        }
        // The reset row is added last, and only when there are entries, nothing is loading and no
        // empty-state model is set. With zero entries the list stays empty.
        if (recent.isNotEmpty() && !recentLoading && recentEmptyState == null) {
            add(
                RecentSearchesResetItem(
                    text = ResourceString.Res(R.string.search_recent_searches_reset),
                    state = recentResetState
                )
            )
        }
    }

    private fun State.getFavoritesItems(): List<BaseListItem> = buildList {
        // Home and then work go first, each only when the helper finds it in favorites.
        val home = FavoritePlaceItem.getRoutingHomePlace(favorites)
        if (home != null) add(home)

        val work = FavoritePlaceItem.getRoutingWorkPlace(favorites)
        if (work != null) add(work)

        // Favorites typed HOME or WORK are filtered out so they are not listed twice. The rest
        // keep their order and are added without click animation.
        favorites
            .filter { it.favoriteType != FavoriteType.HOME && it.favoriteType != FavoriteType.WORK }
            .forEach { add(it.toMapObjectItem(isActionButtonVisible = false)) }
    }

    /**
     * Disposes the search listener, so a search left without a pick no longer holds the store
     * after the binder is cleared.
     */
    override fun onCleared() {
        searchPointResultListenerHandler?.dispose()
        searchPointResultListenerHandler = null
        super.onCleared()
    }
}
