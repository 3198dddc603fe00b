/*
 * Drives the favourites screen store by turning store actions and UI intents into results, labels
 * and repository calls. On Action.Init it starts a long-lived collection of the favourites
 * replica, which dispatches the loading state and the loaded list into State. The isActive flow
 * gates that observation, and the OnStart and OnStop intents flip it. Add, edit, rename and delete
 * requests go to the repository, and their effect on the list comes back through the replica
 * rather than through direct results. Every repository failure is routed through processFail with
 * the same errorHandler callbacks, so failures are caught here instead of escaping executeIntent.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.toInProgressActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepository
import ru.renremex.gorodpay.features.map.data.location.LocationService
import ru.renremex.gorodpay.features.map.data.main.MapService
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectType
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore.Action
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore.Intent
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore.Label
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore.Result
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore.State

class FavoritesExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    internal val errorHandler: ErrorHandler,
    private val repository: FavoritesRepository,
    internal val appStateSource: AppStateSource,
    internal val appEventsHandler: AppEventsHandler,
    private val mapService: MapService,
    private val locationService: LocationService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    /**
     * Starts false, so the replica observation has no active observer until the screen sends
     * OnStart; OnStop sets it back to false, and the same flow is passed into observe.
     */
    private val isActive = MutableStateFlow(false)
    /**
     * This is the same replica the repository writes through, so changes made by add, update and
     * delete show up in observeFavoritePlaces rather than being dispatched here.
     */
    private val favoritesReplica = repository.replica

    override suspend fun executeAction(action: Action, getState: () -> State) {

        if (action is Action.Init) {
            // Run through getJob because observeFavoritePlaces suspends for as long as the replica
            // flow is being collected.
            getJob { observeFavoritePlaces() }
        }
    }

    private suspend fun observeFavoritePlaces() {
        // The error callback runs handleLoadingError in its own getJob, so a loading error is
        // reported without ending the collection; the callback's second argument is ignored.
        favoritesReplica.observe(scope, isActive) { loadingError, _ ->
			getJob { ObserveFavoritePlacesErrorHandler(this, loadingError)() }
        }.collectLatest { loadable ->
            dispatch(Result.ActionStateUpdated(loadable.loading.toInProgressActionState()))
            // Null data leaves the previously dispatched list in State unchanged instead of
            // clearing it.
            loadable.data?.let { favoriteObjects ->
                dispatch(Result.FavoriteObjectsUpdated(favoriteObjects))
            }
        }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnStart -> isActive.value = true
            is Intent.OnStop -> isActive.value = false
            is Intent.ReloadFavorites -> favoritesReplica.refresh()
			is Intent.OnRequestActionFavoriteObject -> processAction(intent.action)
            is Intent.OnAddSearchResult -> addSearchResult(intent.searchResult, intent.type)
            is Intent.OnAddMapResult -> addMapResult(intent.mapObjectId, intent.type)
            is Intent.OnEditSearchResult -> editSearchObject(intent.searchResult, intent.id)
        }
    }

    /**
     * A chain of type checks with early returns, so at most one branch runs per action; an action
     * that matches none of them does nothing.
     */
    private suspend fun processAction(action: FavoriteAction) {
        if (action is FavoriteAction.AddObject) {
            // For example, objectIsPlace = true sends the add-place event and false sends the
            // add-transport event, both before the search screen label is published.
            val event =
                if (action.objectIsPlace) AnalyticsEvents.onAddPlaceInFavoritesClicked else AnalyticsEvents.onAddTransportInFavoritesClicked
            analyticsManager.sendAnalyticEvent(event)
            publish(
                Label.OpenSearchScreenForAdd(
                    action.type,
                    action.objectIsPlace,
                    getState().regionId
                )
            )
            return
        }
        if (action is FavoriteAction.EditObject) {
            // Looks the id up in the list already in State; if the list is null or nothing
            // matches, no label is published and the action ends quietly.
            val favoriteObject = getState().favoriteObjects?.find { it.id == action.id }
            favoriteObject?.let {
                publish(Label.OpenSearchScreenForEdit(it, getState().regionId))
            }
            return
        }
        if (action is FavoriteAction.DeleteObject) {
            // objectIsPlace is only passed through to choose the variant of the success snackbar.
            deleteObject(action.id, action.objectIsPlace)
            return
        }
        if (action is FavoriteAction.RenameObject) {
            // Only FavoriteObjectType.ROUTE counts as transport; every other object type is
            // reported as a place rename.
            val event =
                if (action.renamedObject.objectType == FavoriteObjectType.ROUTE)
                    AnalyticsEvents.onFavoriteTransportRenamed
                else
                    AnalyticsEvents.onFavoritePlaceRenamed
            analyticsManager.sendAnalyticEvent(event)
            processUpdateObject(action.renamedObject)
            return
        }
        if (action is FavoriteAction.CreateRouteToObject) {
            // An id that is not in State ends the action without navigating.
            val place = getState().getPlaceById(action.id) ?: return
            val currentLocation = locationService.getLastLocation()

            // When no last location is available, currentPoint is null and RoutePoints is built
            // with a null origin, so only the destination is preset.
            val currentPoint =
                currentLocation?.let {
                    RoutePoint(
                        ResourceString.Res(R.string.routing_user_position),
                        Point(
                            it.latitude,
                            it.longitude
                        )
                    )
                }

            // The destination is always the favourite place itself, converted with toRoutePoint.
            val destinationPoint = place.toRoutePoint()

            val points = RoutePoints(currentPoint, endPoint = destinationPoint)

            publish(
                Label.OpenRouteScreen(
                    points,
                    getState().regionId
                )
            )
        }
    }

    /**
     * The success snackbar is published only if deleteFavoriteObject returns without throwing; the
     * shortened list still comes from the replica.
     */
    private suspend fun deleteObject(id: FavoriteObjectId, objectIsPlace: Boolean) {
        runCatching {
            repository.deleteFavoriteObject(id)
        }.onSuccess { publish(Label.ShowDeleteSuccessSnackBar(objectIsPlace)) }
            .onFailure { t ->
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    t,
                    ioDispatcher,
                    onLogout = { DeleteObjectLogout(this@FavoritesExecutor)(it) },
                    onMessage = { error, message -> DeleteObjectErrorPopup(this@FavoritesExecutor)(error, message) },
                )
            }
    }

    /**
     * No success label is published; the renamed item appears once the replica emits the updated
     * list.
     */
    private suspend fun processUpdateObject(favoriteObject: FavoriteObject) {
        runCatching {
            repository.updateFavoriteObject(favoriteObject)
        }.onFailure { t ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                t,
                ioDispatcher,
                onLogout = { LogoutPublisher(this@FavoritesExecutor)(it) },
                onMessage = { error, message -> ShowPopupErrorHandler(this@FavoritesExecutor)(error, message) },
            )
        }
    }

    /**
     * Both kinds of SearchResult go to an addFavoriteObject overload with the same FavoriteType.
     */
    private suspend fun addSearchResult(searchResult: SearchResult, type: FavoriteType) {
        runCatching {
            when (searchResult) {
                is SearchResult.MapObject -> {
                    repository.addFavoriteObject(searchResult.mapObject, type)
                }

                is SearchResult.RecentSearch -> {
                    repository.addFavoriteObject(searchResult.recentSearch, type)
                }
            }
            // Inside runCatching and after the add, so the analytics event is sent only when the
            // repository call succeeded.
            sendAddFavoriteObjectEvent(searchResult)
        }.onFailure { t ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                t,
                ioDispatcher,
                onLogout = { AddSearchResultLogout(this@FavoritesExecutor)(it) },
                onMessage = { error, message -> AddSearchResultErrorPopup(this@FavoritesExecutor)(error, message) },
            )
        }
    }

    /**
     * Fetches the object by id and takes the first converted map object; if the conversion yields
     * an empty list, nothing is added or removed and no error is shown.
     */
    private suspend fun addMapResult(id: MapObjectId, type: FavoriteType) {
        runCatching {
            mapService
                .getPlaceById(id.value)
                .toDomain(null, true)
                .firstOrNull()
                ?.let { mapObject ->
                    // Toggles the favourite: removes the object if it is already a favourite, otherwise adds it
                    val existingObject = getState().favoriteObjects?.firstOrNull { favoriteObject ->
                        favoriteObject.objectId == mapObject.id
                    }
                    existingObject?.let {
                        repository.deleteFavoriteObject(existingObject.id)
                    } ?: run {
                        // Reached when no favourite in State matches, so the map object is added
                        // under the requested type.
                        repository.addFavoriteObject(mapObject, type)
                    }
                }
        }.onFailure { t ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                t,
                ioDispatcher,
                onLogout = { AddMapResultLogout(this@FavoritesExecutor)(it) },
                onMessage = { error, message -> AddMapResultErrorPopup(this@FavoritesExecutor)(error, message) },
            )
        }
    }

    /**
     * Transport and place are decided differently per input: recent searches by their ROUTE type,
     * map objects by being a Route instance.
     */
    private fun sendAddFavoriteObjectEvent(
        searchResult: SearchResult,
    ) {
        // The when covers both SearchResult branches, so every call sends exactly one event.
        val event = when (searchResult) {
            is SearchResult.RecentSearch -> {
                if (searchResult.recentSearch.type == RecentSearch.Type.ROUTE) {
                    AnalyticsEvents.onFavoriteTransportWhileSearchClicked
                } else {
                    AnalyticsEvents.onFavoritePlaceWhileSearchClicked
                }
            }

            is SearchResult.MapObject -> {
                if (searchResult.mapObject is Route) {
                    AnalyticsEvents.onFavoriteTransportWhileSearchClicked
                } else {
                    AnalyticsEvents.onFavoritePlaceWhileSearchClicked
                }
            }
        }
        analyticsManager.sendAnalyticEvent(event)
    }

    private suspend fun editSearchObject(searchResult: SearchResult, id: FavoriteObjectId) {
        // A favourite id missing from State returns before any repository call, with no error
        // shown.
        val favoriteObject = getState().favoriteObjects?.find { it.id == id } ?: return
        runCatching {
            // The existing favourite is passed together with the newly chosen result, so the
            // repository receives both the old entry and its replacement data.
            when (searchResult) {
                is SearchResult.RecentSearch -> {
                    repository.updateFavoriteObject(searchResult.recentSearch, favoriteObject)
                }

                is SearchResult.MapObject -> {
                    repository.updateFavoriteObject(searchResult.mapObject, favoriteObject)
                }
            }
        }.onFailure { t ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                t,
                ioDispatcher,
                onLogout = { EditSearchObjectLogout(this@FavoritesExecutor)(it) },
                onMessage = { error, message -> EditSearchObjectErrorPopup(this@FavoritesExecutor)(error, message) },
            )
        }
    }
}
