/*
 * Connects the search store to its view. Each store state is mapped into a SearchView.Model on the
 * default dispatcher, and view events go back to the store as intents. Store labels become router
 * exits, logout, dialogs or one-off view commands. While the query is empty the model shows recent
 * searches; otherwise it shows search results, each as data, progress or an empty/error state. A
 * result chosen here, or on a map screen opened from here, is posted to the global router under
 * RESULT_SEARCH_ITEM_SELECTED after this screen's router exits.
 */
package ru.renremex.gorodpay.features.map.presentation.search

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.PlaceRoutingPosition
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.search.SearchStore
import ru.renremex.gorodpay.features.map.presentation.addFavoriteOnMapScreen
import ru.renremex.gorodpay.features.map.presentation.choosePointOnMapScreen
import ru.renremex.gorodpay.features.map.presentation.view.items.RecentSearchesResetItem
import ru.renremex.gorodpay.features.map.presentation.view.items.SearchHeaderItem
import ru.renremex.gorodpay.features.map.presentation.view.utils.toMapObjectItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * The router carries the FragmentRouter(SearchFragment::class) qualifier, so it is the instance
 * bound through SearchComponentBuilder.router; every exit in handleLabel and in the map-result
 * listeners goes through it.
 */
class SearchBinder @Inject constructor(
    @FragmentRouter(SearchFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: SearchStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<SearchStore.Intent, SearchStore.State, SearchStore.Label, SearchStore.Intent, SearchView.Model, SearchView>(
    store = store,
    dispatchers = dispatchers
) {

    /**
     * Carries view-only commands (initial query text, dialogs) that cannot be expressed through
     * the model; handleLabel is the only code here that pushes into it.
     */
    val labelSubject = UnicastSubject<SearchView.UiLabel>()

    /**
     * mapLatest cancels a model build still running when a newer state arrives, so a slow mapping
     * never emits an outdated model after a fresh one.
     */
    override fun modelFlow(): Flow<SearchView.Model> = store.states.mapLatest { stateToModel(it) }
    override fun labelFlow(): Flow<SearchStore.Label> = store.labels
    /**
     * The view's events are already store intents, so they pass through unchanged.
     */
    override fun intentFlow(view: SearchView): Flow<SearchStore.Intent> = view.events

    // Builds the view model off the main thread
    private val stateToModel: suspend (SearchStore.State) -> SearchView.Model = {
        withContext(dispatchers.default) {
            // Content switches on the query alone: with searchText "" the recent-searches list is
            // shown even if old map results remain in the state; with "cafe" the map-object
            // results are shown.
            SearchView.Model(
                hint = getSearchHint(it),
                isIndicateOnMapVisible = isIndicateOnMapVisible(it),
                content = if (it.searchText.isEmpty()) it.recentSearchesState.toContent()
                else it.mapObjectsState.toContent()
            )
        }
    }

    /**
     * Only a Place search with a From or To routing position gets a distinct hint; Default, Route
     * and Place with a Default position all fall back to the generic search hint.
     */
    fun getSearchHint(state: SearchStore.State): ResourceString.Res {
        return when (val searchType = state.type) {
            is SearchType.Default -> {
                ResourceString.Res(R.string.search_hint)
            }
            is SearchType.Place -> {
                when (searchType.routingPosition) {
                    is PlaceRoutingPosition.Default -> ResourceString.Res(R.string.search_hint)
                    is PlaceRoutingPosition.From -> ResourceString.Res(R.string.search_hint_from)
                    is PlaceRoutingPosition.To -> ResourceString.Res(R.string.search_hint_to)
                }
            }
            is SearchType.Route -> {
                ResourceString.Res(R.string.search_hint)
            }
        }
    }

    fun isIndicateOnMapVisible(state: SearchStore.State): Boolean {
        // True only while the query is empty and the strategy is adding a favorite or choosing a
        // routing point; typing any character hides it again.
        return (state.strategy is SearchStrategyData.ForAddFavorite && state.searchText.isEmpty()) || state.strategy is SearchStrategyData.ForChooseRoutingPoint && state.searchText.isEmpty()
    }

    private fun SearchStore.MapObjectsState.toContent(): SearchView.Content {
        // Checks run in a fixed order: results, then loading, then error, then the no-results
        // placeholder. Found objects therefore stay visible while a new load runs, and an error is
        // shown only when the list is empty and nothing is loading.
        return if (mapObjects.isNotEmpty()) {
            val mapObjectItems = mapObjects.map { it.toMapObjectItem() }
            return SearchView.Content.Data(
                header = null,
                resetItem = null,
                mapObjectItems = mapObjectItems
            )
        } else if (loadingInProgress) {
            SearchView.Content.Progress
        } else if (errorState != null) {
            SearchView.Content.Empty(emptyState = errorState)
        } else SearchView.Content.Empty(
            emptyState = EmptyErrorState(
                image = R.drawable.ic_empty_state_gpb,
                imageSize = ImageSize.MEDIUM,
                text = ResourceString.Res(
                    when (store.state.type) {
                        is SearchType.Default -> R.string.search_no_results_address_message
                        is SearchType.Place -> R.string.search_no_results_place_message
                        is SearchType.Route -> R.string.search_no_results_route_message
                    }
                ),
                viewType = EmptyErrorStateType.LOCAL_LIST
            )
        )
    }

    private fun SearchStore.RecentSearchesState.toContent(): SearchView.Content {
        // The same order applies as for search results. A non-empty history adds a header and a
        // reset row, and the reset row carries recentResetState so the view can show the reset
        // progress.
        return if (recentSearches.isNotEmpty()) {
            val recentSearchesHeaderItem = SearchHeaderItem(
                text = ResourceString.Res(R.string.search_recent_searches_header)
            )
            val recentSearchesResetItem = RecentSearchesResetItem(
                text = ResourceString.Res(R.string.search_recent_searches_reset),
                state = recentResetState
            )

            val recentSearchesItems = recentSearches.map {
                it.toMapObjectItem()
            }

            SearchView.Content.Data(
                header = recentSearchesHeaderItem,
                resetItem = recentSearchesResetItem,
                mapObjectItems = recentSearchesItems
            )
        } else if (loadingInProgress) {
            SearchView.Content.Progress
        } else if (errorState != null) {
            SearchView.Content.Empty(emptyState = errorState)
        } else SearchView.Content.Empty(
            emptyState = EmptyErrorState(
                image = R.drawable.ic_empty_state_gpb,
                imageSize = ImageSize.MEDIUM,
                text = ResourceString.Res(R.string.map_history_empty),
                viewType = EmptyErrorStateType.LOCAL_LIST
            ),
            header = SearchHeaderItem(
                text = ResourceString.Res(R.string.search_recent_searches_header)
            )
        )
    }

    /**
     * Every store label is handled on this side. Navigation and logout go to the router or
     * FeaturesMediator, while the initial text and dialogs are pushed to the view through
     * labelSubject.
     */
    override fun handleLabel(label: SearchStore.Label) {
        when (label) {
            is SearchStore.Label.Back -> {
                router.exit()
            }
            is SearchStore.Label.Logout -> {
                featuresMediator.logout(label.phone)
            }
            is SearchStore.Label.ShowPopup -> {
                showDialog(label.model)
            }
            is SearchStore.Label.PublishResult -> {
                // The router exits before the result is posted, so the result under
                // RESULT_SEARCH_ITEM_SELECTED is sent once this screen has left.
                router.exit()
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_SEARCH_ITEM_SELECTED",
                    label.result
                )
            }
            is SearchStore.Label.SetInitialSearchText -> {
                labelSubject.onNext(SearchView.UiLabel.SetInitialSearchText(label.text))
            }
            is SearchStore.Label.ShowMapForAdd -> {
                navigateToAddFavoriteOnMap(label.favoriteType)
            }
            is SearchStore.Label.ShowMapForChoosePoint -> {
                navigateToChoosePointOnMap()
            }
        }
    }

    // Forwards the object picked on the map as the search result
    private fun navigateToAddFavoriteOnMap(favoriteType: FavoriteType) {
        // The listener is registered before navigating, so it is already in place when the map
        // screen posts under RESULT_ADD_FAVORITE_ON_MAP.
        featuresMediator.setResultGlobalRouterListener("RESULT_ADD_FAVORITE_ON_MAP") { result ->
            val mapObjectIdValue = (result as? MapObjectId)?.value ?: return@setResultGlobalRouterListener

            router.exit()
            featuresMediator.sendResultToGlobalRouter(
                "RESULT_SEARCH_ITEM_SELECTED",
                MapObjectId(mapObjectIdValue)
            )
        }
        featuresMediator.navigateToScreen(addFavoriteOnMapScreen(favoriteType))
    }

    // Forwards the point picked on the map as the search result
    private fun navigateToChoosePointOnMap() {
        // The listener is registered first, as with adding a favorite. A result that is not a
        // RoutePoint returns early without exiting or forwarding anything.
        featuresMediator.setResultGlobalRouterListener("RESULT_CHOOSE_POINT_ON_MAP") { result ->
            val routePoint = (result as? RoutePoint) ?: return@setResultGlobalRouterListener

            router.exit()
            featuresMediator.sendResultToGlobalRouter(
                "RESULT_SEARCH_ITEM_SELECTED",
                routePoint
            )
        }
        featuresMediator.navigateToScreen(choosePointOnMapScreen())
    }

    /**
     * A null requestCode becomes -1. The popup screen is built from the model only when the view
     * invokes dialogGenerator, not when the label is handled.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            SearchView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model) }
            )
        )
    }
}
