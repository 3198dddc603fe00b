/*
 * Runs the map search screen's logic by turning intents into results for the reducer and labels
 * for the view. On Init it starts two long-lived observers: one turns debounced typed text into
 * keyed queries for the search replica, and the other watches recent searches and filters them by
 * search type. Both observers read isActive, which OnStart and OnStop toggle. Typed text enters
 * through inputSearchStateFlow, which retry also reads. A clicked item is published as the chosen
 * result, and a clicked map object is also saved as a recent search on a detached IO scope.
 */
package ru.renremex.gorodpay.features.map.domain.search

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.single.Replica
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.data.search.SearchRepository
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.SearchQuery
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.toRecentSearch
import ru.renremex.gorodpay.features.map.domain.search.SearchStore.Action
import ru.renremex.gorodpay.features.map.domain.search.SearchStore.Intent
import ru.renremex.gorodpay.features.map.domain.search.SearchStore.Label
import ru.renremex.gorodpay.features.map.domain.search.SearchStore.Result
import ru.renremex.gorodpay.features.map.domain.search.SearchStore.State

/**
 * The scope and ioDispatcher used below come from the base executor, and dispatchersProvider's io
 * dispatcher also backs the detached scope.
 */
class SearchExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val initialModel: SearchScreenModel,
    private val analyticsManager: AnalyticsManager,
    private val searchRepository: SearchRepository,
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    /**
     * Holds the latest raw text, empty at start. The query pipeline reads it after a debounce, and
     * retry reads it directly.
     */
    private val inputSearchStateFlow = MutableStateFlow("")
    private val searchReplica: KeyedReplica<SearchQuery, List<MapObject>> = searchRepository.searchReplica
    private val recentSearchesReplica: Replica<List<RecentSearch>> = searchRepository.recentSearchesReplica
    /**
     * Gate passed to both replica observers. It stays false until an OnStart intent arrives.
     */
    private val isActive = MutableStateFlow(false)
    // Not bound to the executor's scope, so launched writes are not cancelled with it
    private val scopeForDestroyOperation = CoroutineScope(SupervisorJob() + dispatchersProvider.io)

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.Init -> {
                // Each observer suspends for good in collectLatest, so each needs its own job. Run
                // in sequence inside one coroutine, the second would never start.
                getJob { registerSearchInputObserver() }
                getJob { registerRecentSearchesObserver() }

                // Holds when the screen opens with a preset search result, or with one of the
                // three strategies carrying a non-null name. Only then is the state's search text
                // pushed to the view and map-object loading marked as started before any query
                // runs.
                if (initialModel.searchResult != null ||
                    (initialModel.searchStrategy as? SearchStrategyData.ForEditFavorite)?.name != null
                    || (initialModel.searchStrategy as? SearchStrategyData.ForChooseRoutingPoint)?.name != null
                    || (initialModel.searchStrategy as? SearchStrategyData.ForChooseRoutingPointOnMap)?.name != null
                ) {
                    val currentState = getState()
                    publish(Label.SetInitialSearchText(currentState.searchText))
                    dispatch(Result.MapObjectsLoading.Started)
                }
            }
        }
    }

    private suspend fun registerSearchInputObserver() {
        // With a 500 ms debounce, typing "c", "ca" and "caf" within half a second yields one query
        // for "caf". distinctUntilChanged then drops a repeat of the last debounced text. Each
        // query pairs the text with the state's type as read at emission time. The suspending
        // stateIn waits for the first debounced value, so observation begins about half a second
        // after Init, with the empty query.
        searchReplica
            .observe(
                scope,
                isActive,
                inputSearchStateFlow
                    .debounce(500)
                    .distinctUntilChanged()
                    .onEach { dispatch(Result.MapObjectsLoading.Started) }
                    .map { SearchQuery(input = it, type = getState().type) }
                    .stateIn(scope),
            ) { loadingError, _ ->
                getJob {
                    // A logout publishes a Logout label. Any other error is shown as an empty-list
                    // error state only while the search text is non-empty. The recent-searches
                    // observer uses the opposite check, so only the list tied to the current text
                    // reports errors.
                    processFail(
                        errorHandler = errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        throwable = loadingError.exception,
                        ioDispatcher = ioDispatcher,
                        onLogout = { publish(Label.Logout(it)) },
                        onMessage = { _, message ->
                            if (getState().searchText.isNotEmpty()) {
                                dispatch(Result.MapObjectsLoading.Failed(message.toCommonLocalListEmptyErrorState()))
                            }
                        },
                    )
                }
            }
            .collectLatest { loadableMapObjects ->
                loadableMapObjects.data?.let { dispatch(Result.MapObjectsLoading.Succeed(it)) }
            }
    }

    private suspend fun registerRecentSearchesObserver() {
        // This overload takes no key flow, so it observes one shared recent-searches value under
        // the same isActive gate.
        recentSearchesReplica
            .observe(scope, isActive) { loadingError, _ ->
                getJob {
                    processFail(
                        errorHandler = errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        throwable = loadingError.exception,
                        ioDispatcher = ioDispatcher,
                        onLogout = { publish(Label.Logout(it)) },
                        onMessage = { _, message ->
                            if (getState().searchText.isEmpty()) {
                                dispatch(Result.RecentSearchesLoading.Failed(message.toCommonLocalListEmptyErrorState()))
                            }
                        },
                    )
                }
            }
            .collectLatest { loadableRecentSearches ->
                loadableRecentSearches.data?.let { rawData ->
                    val filteredData = when (getState().type) {
                        is SearchType.Route -> rawData.filter { it.type == RecentSearch.Type.ROUTE }
                        is SearchType.Place -> rawData.filter { it.type != RecentSearch.Type.ROUTE && it.type != RecentSearch.Type.UNKNOWN }
                        else -> rawData
                    }
                    // Take a list holding one ROUTE entry, one UNKNOWN entry and one other entry.
                    // Under Route only the ROUTE entry remains, under Place only the other entry
                    // remains, and any other type keeps all three.
                    dispatch(Result.RecentSearchesLoading.Succeed(filteredData))
                }
            }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            Intent.OnBackPressed -> publish(Label.Back)
            Intent.OnCloseSearchClicked -> publish(Label.Back)
            // Both replica observers receive isActive, so they observe only between OnStart and
            // OnStop.
            Intent.OnStart -> isActive.value = true
            Intent.OnStop -> isActive.value = false
            is Intent.OnSearchTextUpdated -> processOnSearchTextUpdated(intent.searchText)
            is Intent.OnSearchItemClicked -> processSearchItemClick(intent.id)
            is Intent.OnRetryClicked -> processRetryClick()
            is Intent.OnRecentResetClicked -> processRecentReset()
            is Intent.OnIndicateOnMapClicked -> processIndicateOnMapClicked()
        }
    }

    private suspend fun processOnSearchTextUpdated(searchText: String) {
        // Emitting into a MutableStateFlow does not wait for the query, which runs only after the
        // debounce; loading is marked started there, when the settled text changes.
        inputSearchStateFlow.emit(searchText)
        dispatch(Result.SearchTextUpdated(searchText))
    }

    private suspend fun processSearchItemClick(id: String) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSearchResultSelected)
        // The id is looked up first among the loaded map objects and then among the recent
        // searches. A map-object hit is also saved as a recent search, while a recent-search hit
        // is only published. An id found in neither list publishes nothing, though the analytics
        // event has already been sent.
        getState().mapObjectsState.mapObjects.firstOrNull { it.id.value == id }?.let { mapObject ->
            val recentSearch = mapObject.toRecentSearch()
            updateResentSearches(recentSearch)
            publish(Label.PublishResult(SearchResult.MapObject(mapObject = mapObject)))
            return
        }
        getState().recentSearchesState.recentSearches.firstOrNull { it.id.value == id }?.let { recentSearch ->
            publish(Label.PublishResult(SearchResult.RecentSearch(recentSearch)))
            return
        }
    }

    private fun updateResentSearches(recentSearch: RecentSearch) {
        // Returns at once, so the result label is published without waiting for the repository
        // write to finish.
        scopeForDestroyOperation.launch { searchRepository.updateRecentSearches(recentSearch) }
    }

    private suspend fun processRetryClick() {
        val state = getState()
        // Retries only the lists that are currently in error, and both can retry in one click. The
        // map retry uses the raw, undebounced text and the current type as its query key.
        if (state.recentSearchesState.errorState != null) {
            dispatch(Result.RecentSearchesLoading.Started)
            recentSearchesReplica.refresh()
        }
        if (state.mapObjectsState.errorState != null) {
            dispatch(Result.MapObjectsLoading.Started)
            // Builds the same kind of SearchQuery the debounced pipeline builds, so the refresh
            // targets the same key once typing has settled.
            searchReplica.refresh(SearchQuery(input = inputSearchStateFlow.value, type = getState().type))
        }
    }

    private suspend fun processRecentReset() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSearchHistoryCleanClicked)
        // The state goes to IN_PROGRESS and then always back to AVAILABLE. runCatching catches a
        // failed reset, and processFail turns it into either a Logout label or an error popup.
        dispatch(Result.RecentSearchesLoading.RecentResetStateChanged(ActionState.IN_PROGRESS))
        runCatching { searchRepository.resetRecentSearches() }.onFailure { throwable ->
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = throwable,
                ioDispatcher = ioDispatcher,
                onLogout = { publish(Label.Logout(it)) },
                onMessage = { _, message -> publish(Label.ShowPopup(message.toCommonPopupError())) },
            )
        }
        dispatch(Result.RecentSearchesLoading.RecentResetStateChanged(ActionState.AVAILABLE))
    }

    private suspend fun processIndicateOnMapClicked() {
        // The strategy is read from the current state, unlike Init, which reads initialModel. Only
        // ForAddFavorite and ForChooseRoutingPoint open the map, and every other strategy ignores
        // the click.
        val strategy = getState().strategy
        when (strategy) {
            is SearchStrategyData.ForAddFavorite -> publish(Label.ShowMapForAdd(strategy.favoriteType))
            is SearchStrategyData.ForChooseRoutingPoint -> {
                // The analytics event is sent only for ForChooseRoutingPoint, before the map is
                // shown.
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onChooseRoutePointOnMapClicked)
                publish(Label.ShowMapForChoosePoint)
            }
            else -> Unit
        }
    }
}
