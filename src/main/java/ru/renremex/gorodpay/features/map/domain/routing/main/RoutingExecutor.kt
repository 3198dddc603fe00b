/*
 * Drives a route-building screen: it keeps an ordered list of route point rows, feeds favorites
 * and recent searches into it, and emits navigation and message labels. Action.Init starts two
 * long-running observers that turn replica states into loading, empty-state and list results,
 * gated by the shared isActive flag that the OnStarted and OnStopped intents toggle. Intents read
 * the current state, build a new points list and dispatch it as one UpdatePoints result. The add,
 * move, delete and replace paths all go through that one list. Its size cap of 8 and its
 * placeholder NewPoint row must stay consistent between them.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

import android.content.Context
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import me.aartikov.replica.common.LoadingError
import me.aartikov.replica.single.Replica
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepository
import ru.renremex.gorodpay.features.map.data.search.SearchRepository
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectType
import ru.renremex.gorodpay.features.map.domain.dto.PlaceRoutingPosition
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListData
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListType
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore.Action
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore.Result
import ru.renremex.gorodpay.features.map.domain.routing.main.internaldto.RouteTab

/**
 * Extends SuspendDelegationExecutor, so dispatch sends results to the store's reducer, publish
 * emits one-off labels, and getJob launches work in the executor's scope.
 */
internal class RoutingExecutor @Inject constructor(
    @ApplicationContext val context: Context,
    dispatchersProvider: DispatchersProvider,
    favoritesRepository: FavoritesRepository,
    private val searchRepository: SearchRepository,
    internal val appStateSource: AppStateSource,
    internal val appEventsHandler: AppEventsHandler,
    internal val errorHandler: ErrorHandler,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<RoutingStore.Intent, Action, RoutingStore.State, Result, Label>(
    dispatchersProvider = dispatchersProvider,
) {
    /**
     * Both replicas are read once at construction. Their refresh calls from the intents feed back
     * into the observers started in executeAction.
     */
    private val favoritesReplica: Replica<List<FavoriteObject>> = favoritesRepository.replica
    private val recentReplica: Replica<List<RecentSearch>> = searchRepository.recentSearchesReplica

    /**
     * Shared by both observers through observe. It starts false until an OnStarted intent arrives
     * and goes false again on OnStopped.
     */
    private val isActive = MutableStateFlow(false)

    /**
     * Init launches each observer in its own job because each one suspends while collecting.
     * Running them in a single job would let favorites block recent searches.
     */
    override suspend fun executeAction(action: Action, getState: () -> RoutingStore.State) {
        when (action) {
            is Action.Init -> {
                getJob {
                    registerFavoriteObserver()
                }
                getJob {
                    registerRecentObserver()
                }
            }
        }
    }

    /**
     * Every emission first pushes the replica's loading flag. A state with null data stops there,
     * so only the spinner changes.
     */
    private suspend fun registerFavoriteObserver() {
        favoritesReplica
            .observe(
                observerCoroutineScope = scope,
                observerActive = isActive,
                onError = { loadingError, _ -> onFavoritesLoadingError(loadingError) },
            )
            .collectLatest { replicaState ->
                dispatch(
                    Result.UpdateFavoritesLoading(
                        isLoading = replicaState.loading
                    )
                )
                // ROUTE and UNKNOWN favorites are dropped because only single places can become
                // route points here. For example, [place, ROUTE] keeps just the place.
                replicaState.data?.let { data ->
                    val favorites = data.filter {
                        it.objectType != FavoriteObjectType.ROUTE &&
                                it.objectType != FavoriteObjectType.UNKNOWN
                    }
                    // When the filtered list is empty, only the empty state is dispatched and
                    // UpdateFavorites is skipped, so the favorites list in state is not cleared by
                    // this path.
                    if (favorites.isEmpty()) {
                        updateFavoritesEmptyState()
                        return@collectLatest
                    }
                    // Clears any earlier empty state before publishing the list, so the two never
                    // show together after favorites reappear.
                    dispatch(Result.UpdateFavoritesEmptyErrorState(null))
                    dispatch(Result.UpdateFavorites(favorites))
                }
            }
    }

    /**
     * Mirrors registerFavoriteObserver for recent searches, with the same loading, filter and
     * empty-state order.
     */
    private suspend fun registerRecentObserver() {
        recentReplica
            .observe(
                observerCoroutineScope = scope,
                observerActive = isActive,
                onError = { loadingError, _ -> onRecentLoadingError(loadingError) },
            )
            .collectLatest { replicaState ->
                dispatch(
                    Result.UpdateRecentLoading(
                        isLoading = replicaState.loading
                    )
                )
                // The filter removes ROUTE and UNKNOWN recent entries, matching the favorites
                // rules.
                replicaState.data?.let { data ->
                    val recent = data.filter {
                        it.type != RecentSearch.Type.ROUTE &&
                                it.type != RecentSearch.Type.UNKNOWN
                    }
                    if (recent.isEmpty()) {
                        updateRecentEmptyState()
                        return@collectLatest
                    }
                    dispatch(Result.UpdateRecentEmptyErrorState(null))
                    dispatch(Result.UpdateRecent(recent))
                }
            }
    }


    /**
     * The replica error callback is not a suspend context, so the loading reset is launched
     * through getJob. Without it the spinner would stay on after a failed load.
     */
    private fun onFavoritesLoadingError(error: LoadingError) {
        getJob {
            dispatch(
                Result.UpdateFavoritesLoading(
                    isLoading = false
                )
            )
        }
    }

    private fun onRecentLoadingError(error: LoadingError) {
        getJob {
            dispatch(
                Result.UpdateRecentLoading(
                    isLoading = false
                )
            )
        }
    }

    /**
     * Both empty states share the image, size and LOCAL_LIST type and differ only in their title
     * resource.
     */
    private suspend fun updateFavoritesEmptyState() {
        dispatch(
            Result.UpdateFavoritesEmptyErrorState(
                state = EmptyErrorState(
                    image = R.drawable.ic_empty_state_gpb,
                    imageSize = ImageSize.MEDIUM,
                    title = ResourceString.Res(R.string.map_favourites_empty),
                    viewType = EmptyErrorStateType.LOCAL_LIST,
                ),
            )
        )
    }

    private suspend fun updateRecentEmptyState() {
        dispatch(
            Result.UpdateRecentEmptyErrorState(
                state = EmptyErrorState(
                    image = R.drawable.ic_empty_state_gpb,
                    imageSize = ImageSize.MEDIUM,
                    title = ResourceString.Res(R.string.map_history_empty),
                    viewType = EmptyErrorStateType.LOCAL_LIST,
                ),
            )
        )
    }

    //region Intent
    override suspend fun executeIntent(intent: RoutingStore.Intent, getState: () -> RoutingStore.State) {
        // OnStarted and OnStopped only flip isActive; they never dispatch a result. Every other
        // branch delegates to a handler below.
        when (intent) {
            is RoutingStore.Intent.OnBackPressed -> publish(RoutingStore.Label.Back)
            is RoutingStore.Intent.OnStarted -> isActive.value = true
            is RoutingStore.Intent.OnStopped -> isActive.value = false
            is RoutingStore.Intent.OnCreateRouteClicked -> processOpenRoutingMap()
            is RoutingStore.Intent.OnRouteTypeClicked -> processRouteTypeClicked(
                routeType = intent.routeType
            )
            is RoutingStore.Intent.OnFavoritesTabClicked -> processFavoritesTabClicked()
            is RoutingStore.Intent.OnRecentTabClicked -> processRecentTabClicked()
            is RoutingStore.Intent.OnFavoritesRefreshClicked -> processFavoritesRefreshClicked()
            is RoutingStore.Intent.OnRecentRefreshClicked -> processRecentRefreshClicked()
            is RoutingStore.Intent.OnFavoriteItemClicked -> processOnFavoriteItemClicked(
                favoriteObjectId = intent.id
            )
            is RoutingStore.Intent.OnRecentItemClicked -> processOnRecentItemClicked(
                recentSearchId = intent.id
            )
            is RoutingStore.Intent.OnRecentResetClicked -> processRecentReset()
            is RoutingStore.Intent.OnPointClicked -> processPointItemClicked(
                pointId = intent.id,
                isNewPoint = intent.isNewPoint,
            )
            is RoutingStore.Intent.OnDeletePointClicked -> processDeletePointClicked(
                pointId = intent.id
            )
            is RoutingStore.Intent.OnPointMoved -> processPointMoved(
                oldPosition = intent.oldPosition,
                newPosition = intent.newPosition
            )
            is RoutingStore.Intent.OnPointUpdateRequest -> processUpdatePointRequest(
                point = intent.point,
                pointPosition = intent.position,
                isNewPoint = intent.isFromNewPoint,
                isFromSearch = intent.isFromSearch,
            )
        }
    }

    /**
     * Sends the analytics event before navigation. The label carries the whole points list
     * converted with toRoutePoints, together with the selected transport type and region.
     */
    private suspend fun processOpenRoutingMap() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onBuildRouteClicked)
        val routePoints = getState().routePointsList.toRoutePoints()
        val routeType = getState().selectedRouteType
        val regionId = getState().regionId
        publish(
            Label.OpenRouteMapScreen(
                routePoints = routePoints,
                selectedRouteType = routeType,
                regionId = regionId,
            )
        )
    }

    /**
     * The when over RouteType has no else branch, so adding a route type fails to compile until it
     * gets an analytics event here.
     */
    private suspend fun processRouteTypeClicked(routeType: RouteType) {
        val analyticEvent = when (routeType) {
            RouteType.CAR -> AnalyticsEvents.onTransportRouteCarSelected
            RouteType.PEDESTRIAN -> AnalyticsEvents.onTransportRoutePedestrianSelected
            RouteType.PUBLIC_TRANSPORT -> AnalyticsEvents.onTransportRoutePublicSelected
            RouteType.TAXI -> AnalyticsEvents.onTransportRouteTaxiSelected
        }
        analyticsManager.sendAnalyticEvent(analyticEvent)
        dispatch(Result.UpdateRouteType(routeType))
    }

    private suspend fun processFavoritesTabClicked() {
        // Returns early when the tab is already selected, so repeated taps dispatch nothing.
        if (getState().selectedTab == RouteTab.FAVORITES) return
        dispatch(Result.UpdateTab(RouteTab.FAVORITES))
    }

    private suspend fun processRecentTabClicked() {
        if (getState().selectedTab == RouteTab.RECENT) return
        dispatch(Result.UpdateTab(RouteTab.RECENT))
    }

    /**
     * Sets loading true before refresh. The observer later pushes the replica's real loading flag
     * and replaces this value.
     */
    private suspend fun processFavoritesRefreshClicked() {
        dispatch(Result.UpdateFavoritesLoading(isLoading = true))
        favoritesReplica.refresh()
    }

    private suspend fun processRecentRefreshClicked() {
        dispatch(Result.UpdateRecentLoading(isLoading = true))
        recentReplica.refresh()
    }

    /**
     * An unknown id, or a favorite that toRoutePoint cannot convert, ends silently after the
     * analytics event.
     */
    private suspend fun processOnFavoriteItemClicked(favoriteObjectId: String) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onAddFavoritesPointToRouteClicked)
        getState().favorites.firstOrNull { it.id.value == favoriteObjectId }?.also { favoriteObject ->
            favoriteObject.toRoutePoint()?.also { addPointFromRecentOrFavorites(it) }
        }
    }

    private suspend fun processOnRecentItemClicked(recentSearchId: String) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onAddRecentPointToRouteClicked)
        getState().recent.firstOrNull { it.id.value == recentSearchId }?.also { recentSearch ->
            recentSearch.toRoutePoint()?.also { addPointFromRecentOrFavorites(it) }
        }
    }

    /**
     * The recent list is refreshed even when the reset fails. processFail only decides whether to
     * publish a logout or an error popup.
     */
    private suspend fun processRecentReset() {
        dispatch(Result.UpdateRecentLoading(isLoading = true))
        runCatching {
            searchRepository.resetRecentSearches()
        }.onFailure { error ->
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = error,
                ioDispatcher = ioDispatcher,
                onLogout = ProcessRecentResetLogout(this),
                onMessage = ProcessRecentResetPopup(this),
            )
        }
        // This refresh is what eventually turns loading off, because the observer dispatches the
        // replica's loading flag.
        recentReplica.refresh()
    }

    private suspend fun processPointItemClicked(pointId: UUID, isNewPoint: Boolean) {
        if (isNewPoint) processNewPointClicked(pointId)
        else processPointClicked(pointId)
    }

    /**
     * The hint index is computed over rows without the NewPoint placeholder, while the label
     * position is the full-list index. For [A, B, NewPoint, C], clicking C gives index 2 and
     * position 3.
     */
    private suspend fun processPointClicked(pointId: UUID) {
        val nonDefaultRoutePoints = getState().routePointsList.filter { it.type != RoutePointListType.NewPoint }
        val routePoint = nonDefaultRoutePoints.firstOrNull { element ->
            element.id == pointId
        }
        routePoint?.also {
            // The hint uses this index among real rows; the label position is the full-list index.
            val index = nonDefaultRoutePoints.indexOf(routePoint)
            val position = getState().routePointsList.indexOf(routePoint)
            val initialQuery = routePoint.routeData?.name?.getString(context)
            // When the point's display name equals this fixed label string, the search opens with
            // no initial query. Any other name is prefilled. A point without routeData yields a
            // null query, which also passes through the else branch as null.
            val openPointScreenLabel: Label.OpenSearchPoint = if (initialQuery == "Мое местоположение") {
                Label.OpenSearchPoint(
                    position = position,
                    isFromNewPoint = false,
                    searchStrategy = SearchStrategyData.ForChooseRoutingPoint(
                        name = null
                    ),
                    searchHintType = when (index) {
                        // The first row maps to From and the last to To. With a single real row,
                        // index 0 matches first and gives From; with four rows, index 3 gives To.
                        0 -> PlaceRoutingPosition.From
                        nonDefaultRoutePoints.size - 1 -> PlaceRoutingPosition.To
                        else -> PlaceRoutingPosition.Default
                    },
                    regionId = getState().regionId,
                )
            } else {
                Label.OpenSearchPoint(
                    position = position,
                    isFromNewPoint = false,
                    searchStrategy = SearchStrategyData.ForChooseRoutingPoint(
                        name = initialQuery
                    ),
                    searchHintType = when (index) {
                        0 -> PlaceRoutingPosition.From
                        nonDefaultRoutePoints.size - 1 -> PlaceRoutingPosition.To
                        else -> PlaceRoutingPosition.Default
                    },
                    regionId = getState().regionId,
                )
            }
            publish(openPointScreenLabel)
        }
    }

    /**
     * Unlike processPointClicked, the index here is taken in the full list including placeholders,
     * and the position is always Default.
     */
    private suspend fun processNewPointClicked(pointId: UUID) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onAddNewRoutePointClicked)
        val routePoint = getState().routePointsList.firstOrNull { element -> element.id == pointId }
        routePoint?.also {
            val index = getState().routePointsList.indexOf(routePoint)
            publish(
                Label.OpenSearchPoint(
                    position = index,
                    isFromNewPoint = true,
                    searchStrategy = SearchStrategyData.ForChooseRoutingPoint(
                        name = null
                    ),
                    searchHintType = PlaceRoutingPosition.Default,
                    regionId = getState().regionId,
                )
            )
        }
    }

    /**
     * The size-based branches keep the list shape. At exactly 3 rows the tapped row keeps its slot
     * and only loses its data. At other sizes the row is removed.
     */
    private suspend fun processDeletePointClicked(pointId: UUID) {
        val points = getState().routePointsList
        val hasDefaultItem = points.firstOrNull { it.type == RoutePointListType.NewPoint } != null

        val updatedPoints = when {
            // With [A, B, NewPoint], deleting A gives [A(empty), B, NewPoint], so the list still
            // has three rows.
            points.size == 3 -> points.map {
                if (it.id == pointId) it.copy(routeData = null) else it
            }

            // At 8 rows, the cap also used in processUpdatePointRequest, removing a row frees a
            // slot. A NewPoint row is appended unless one already exists.
            points.size == 8 -> points.filter { it.id != pointId }.toMutableList().apply {
                if (!hasDefaultItem) {
                    add(RoutePointListData(id = UUID.randomUUID(), type = RoutePointListType.NewPoint))
                }
            }

            else -> points.filter { it.id != pointId }
        }
        dispatch(Result.UpdatePoints(updatedPoints))
    }

    /**
     * Moves one element from oldPosition to newPosition by adjacent swaps, shifting the rows in
     * between by one. For [A, B, C, D], moving 0 to 2 swaps 0/1 and then 1/2, giving [B, C, A, D].
     * Equal positions leave the list unchanged.
     */
    private suspend fun processPointMoved(oldPosition: Int, newPosition: Int) {
        val list = getState().routePointsList.toMutableList()
        // Если элемент "идет" вниз:
        if (oldPosition < newPosition) {
            var i = oldPosition
            while (i < newPosition) {
                Collections.swap(list, i, i + 1)
                i++
            }
        } else {
            // Если элемент "идет" вверх:
            var i = oldPosition
            // Moving up works the same way: for [A, B, C, D], moving 3 to 1 gives [A, D, B, C].
            while (i > newPosition) {
                Collections.swap(list, i, i - 1)
                i--
            }
        }
        dispatch(Result.UpdatePoints(list))
    }

    /**
     * Replaces the row at pointPosition with the chosen point. When the request came from a
     * placeholder, it then adds a fresh NewPoint right after it while the list is below 8 rows.
     */
    private suspend fun processUpdatePointRequest(
        point: RoutePoint,
        pointPosition: Int,
        isNewPoint: Boolean,
        isFromSearch: Boolean,
    ) {
        if (isFromSearch) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSearchRoutePointChosen)
        }
        // Refreshes recent searches, since picking a point can add a new recent entry.
        recentReplica.refresh()
        updatePoint(
            position = pointPosition,
            newPoint = point,
        )
        // State is read again after updatePoint dispatched, so the insertion works on the list
        // that already holds the replaced row.
        val points = getState().routePointsList.toMutableList()
        // With [A, NewPoint] and position 1, the result is [A, X, NewPoint]. At 8 rows no
        // placeholder is added.
        if (isNewPoint && points.size < 8) {
            points.add(
                index = pointPosition + 1,
                element = RoutePointListData(id = UUID.randomUUID(), type = RoutePointListType.NewPoint),
            )
            dispatch(Result.UpdatePoints(points))
        }
    }
    //endregion

    //region updates & helpers
    private suspend fun addPointFromRecentOrFavorites(point: RoutePoint) {
        // Prefers filling the first empty RoutePoint row, such as one cleared by deleting from a
        // three-row list, before growing the list.
        val points = getState().routePointsList
        val lastHiddenPoint = points.firstOrNull {
            it.routeData == null && it.type == RoutePointListType.RoutePoint
        }
        val pointId = lastHiddenPoint?.id
        // indexOf(null) returns -1, so a missing empty row reaches the addPointToEnd branch
        // through either check.
        val pointPosition = points.indexOf(lastHiddenPoint)

        if (pointId == null || pointPosition == -1) {
            addPointToEnd(point)
        } else {
            updatePoint(
                position = pointPosition,
                newPoint = point,
            )
        }
    }

    /**
     * Branches run in order. A full set of 8 real rows overwrites the row at index 7. A list of 8
     * rows with placeholders drops NewPoint and empty RoutePoint rows and appends. A trailing NewPoint gets the
     * point inserted before it. Otherwise the point is appended.
     */
    private suspend fun addPointToEnd(point: RoutePoint) {
        val points = getState().routePointsList.toMutableList()
        val nonDefaultPoints = points.filter { it.type != RoutePointListType.NewPoint }
        val lastPointType = points.lastOrNull()?.type
        // Index 7 is an index in the full list and is replaced through updatePoint, which also
        // gives the row a new id.
        if (nonDefaultPoints.size == 8) {
            updatePoint(7, point)
        } else if (points.size == 8) {
            val pointData = RoutePointListData(
                id = UUID.randomUUID(),
                type = RoutePointListType.RoutePoint,
                routeData = point,
            )
            // Keeps rows with data and removes NewPoint rows and empty RoutePoint rows. The
            // new point is then added as the last row.
            points.removeIf {
                when {
                    it.type == RoutePointListType.NewPoint -> true
                    it.routeData != null -> false
                    else -> true
                }
            }
            points.add(pointData)
            dispatch(Result.UpdatePoints(points))
        } else if (lastPointType == RoutePointListType.NewPoint) {
            val pointData = RoutePointListData(
                id = UUID.randomUUID(),
                type = RoutePointListType.RoutePoint,
                routeData = point,
            )
            points.add(
                index = points.size - 1,
                element = pointData,
            )
            dispatch(Result.UpdatePoints(points))
        } else {
            // Reached when the last row is a real point or the list is empty. The point becomes
            // the new last row.
            points.add(
                RoutePointListData(
                    id = UUID.randomUUID(),
                    type = RoutePointListType.RoutePoint,
                    routeData = point,
                )
            )
            dispatch(Result.UpdatePoints(points))
        }
    }

    /**
     * Replaces rather than edits the row, so the row at that position always gets a new UUID and
     * type RoutePoint, even if it was a NewPoint placeholder. Ids captured before this call no
     * longer match that row.
     */
    private suspend fun updatePoint(
        position: Int,
        newPoint: RoutePoint,
    ) {
        val newPointData = RoutePointListData(
            id = UUID.randomUUID(),
            type = RoutePointListType.RoutePoint,
            routeData = newPoint,
        )
        // Works on a copy of the state list. removeAt throws for a position outside the current
        // list, so callers must pass an index taken from the same state.
        val updatedPoints = getState().routePointsList.toMutableList()
        updatedPoints.removeAt(position)
        updatedPoints.add(
            index = position,
            element = newPointData,
        )
        dispatch(Result.UpdatePoints(updatedPoints))
    }
    //endregion
}
