/*
 * Holds file-private camera delay and zoom constants, both delays 1500 ms, next to the executor
 * class declaration.
 * Runs the choose-point-on-map screen's store logic. It turns intents into Results, which change
 * state, and Labels, which are one-shot UI commands such as camera moves or navigation. The Init
 * action starts long-running collectors over private flows that intents feed (visible rect, camera
 * position), plus the user municipality and the favorites replica. Camera updates are debounced,
 * stored, and also used to find the region under the camera. When location permission is granted,
 * the initial camera comes from a chosen region, a saved camera, the last location or the
 * municipality, in that order, with Region.MOSCOW as the fallback.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

import ru.dgis.sdk.coordinates.GeoRect
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepository
import ru.renremex.gorodpay.features.map.data.location.LocationService
import ru.renremex.gorodpay.features.map.data.main.MapService
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toPoint
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toRect

import timber.log.Timber

private const val CAMERA_POSITION_CHANGING_FOR_REGION_DELAY_MS = 1500L
private const val CAMERA_POSITION_CHANGING_DELAY_MS = 1500L

private const val DEFAULT_PLACE_ZOOM = 15f
private const val DEFAULT_REGION_ZOOM = 7f
private const val MAX_REALTIME_TRANSPORT_ZOOM = 10f

/**
 * dispatchersProvider goes only to the base executor, and favoritesRepository is used only to take
 * its replica once.
 */
internal class ChoosePointOnMapExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    favoritesRepository: FavoritesRepository,
    val appStateSource: AppStateSource,
    val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,

    private val locationService: LocationService,
    private val userInfoProvider: UserInfoProvider,

    private val mapService: MapService,

    private val analyticsManager: AnalyticsManager,

    ) : SuspendDelegationExecutor<ChoosePointOnMapStore.Intent, ChoosePointOnMapStore.Action, ChoosePointOnMapStore.State,
    ChoosePointOnMapStore.Result, ChoosePointOnMapStore.Label>(dispatchersProvider) {

    /**
     * Passed to the favorites replica observer and toggled only by the OnStarted and OnStopped
     * intents.
     */
    private val isActive = MutableStateFlow(false)
    /**
     * Stays null until the first OnVisibleRectUpdated intent, and only processOnVisibleRectUpdated
     * writes it.
     */
    private val visibleRectStateFlow = MutableStateFlow<GeoRect?>(null)
    /**
     * Written only by the CameraPositionUpdated intent and read by two separate debounced
     * collectors.
     */
    private val cameraPositionStateFlow = MutableStateFlow<CameraPosition?>(null)

    private val favoritesReplica = favoritesRepository.replica

    override suspend fun executeAction(
        action: ChoosePointOnMapStore.Action,
        getState: () -> ChoosePointOnMapStore.State
    ) {
        // Init is the only action handled. Each collector gets its own job because collecting a
        // StateFlow never completes, so running them in sequence would stall after the first.
        when (action) {
            is ChoosePointOnMapStore.Action.Init -> {
                getJob { registerCameraPositionListener() }
                getJob { registerZoomListener() }
                getJob { registerChangeRegionListener() }
                getJob { registerRegionListener() }
                getJob {
                    observeFavoritesPlaces()
                }
            }
        }
    }

    private suspend fun registerCameraPositionListener() {
        // debounce(1500) waits 1.5 s of quiet: rects sent at 0 s, 1 s and 2 s yield only the 2 s
        // rect, at 3.5 s, and an equal rect after that is dropped.
        visibleRectStateFlow
            .debounce(CAMERA_POSITION_CHANGING_DELAY_MS)
            .distinctUntilChanged()
            .collectLatest {
                if (it != null) {
                    // The zoom is read from store state, which registerZoomListener updates, not
                    // from this flow. At zoom 9.5 the rect is dropped and the stored visible box
                    // keeps its old value.
                    if (getState().cameraPosition.zoom < MAX_REALTIME_TRANSPORT_ZOOM)
                        return@collectLatest
                    dispatch(ChoosePointOnMapStore.Result.UpdateVisibleBox(it.toRect()))
                }
            }
    }

    private suspend fun registerZoomListener() {
        // filterNotNull comes after distinctUntilChanged, so the initial null is skipped and never
        // dispatched.
        cameraPositionStateFlow
            .debounce(CAMERA_POSITION_CHANGING_DELAY_MS)
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest {
                dispatch(ChoosePointOnMapStore.Result.UpdateCameraPosition(it))
            }
    }

    private suspend fun registerChangeRegionListener() {
        // Uses the same pipeline as the zoom listener but resolves with zoomAvailable = false, so
        // it only updates the region and never moves the camera. collectLatest cancels a lookup
        // still running when a newer position arrives.
        cameraPositionStateFlow
            .debounce(CAMERA_POSITION_CHANGING_FOR_REGION_DELAY_MS)
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest {
                getUserCityByCoordinates(it.point, false)
            }
    }


    private suspend fun registerRegionListener() {
        // Forwards every municipality emission, which getUserCityBySelectedMunicipality later
        // reads from state.
        userInfoProvider
            .municipality
            .collect {
                dispatch(ChoosePointOnMapStore.Result.UpdateUserMunicipality(it))
            }
    }

    private suspend fun observeFavoritesPlaces() {
        // The error callback dispatches the error from a separate job. Each data emission first
        // clears the error, and null data leaves the favorites list unchanged.
        favoritesReplica
            .observe(scope, isActive) { loadingError, _ ->
                getJob {
                    processFail(
                        errorHandler = errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        throwable = loadingError.exception,
                        ioDispatcher = ioDispatcher,
                        onLogout = { publish(ChoosePointOnMapStore.Label.Logout(it)) },
                        onMessage = { _, message ->
                            dispatch(ChoosePointOnMapStore.Result.UpdateErrorState(message.toCommonGlobalEmptyErrorState()))
                        }
                    )
                }
            }
            .collectLatest { loadable ->
                dispatch(ChoosePointOnMapStore.Result.UpdateErrorState(null))
                loadable.data?.let { dispatch(ChoosePointOnMapStore.Result.UpdateFavorites(it)) }
            }
    }

    override suspend fun executeIntent(
        intent: ChoosePointOnMapStore.Intent,
        getState: () -> ChoosePointOnMapStore.State
    ) {
        // MapReady only asks the UI to check permissions, and the answer returns as
        // LocationPermissionGranted or LocationPermissionDenied.
        when (intent) {
            is ChoosePointOnMapStore.Intent.OnBackPressed -> publish(ChoosePointOnMapStore.Label.Back)
            is ChoosePointOnMapStore.Intent.MapReady -> publish(ChoosePointOnMapStore.Label.CheckLocationPermissions)
            is ChoosePointOnMapStore.Intent.LocationPermissionGranted -> processLocationPermissionGranted()
            is ChoosePointOnMapStore.Intent.LocationPermissionDenied -> processLocationPermissionDenied()
            is ChoosePointOnMapStore.Intent.OnMapObjectTapped -> showPlaceById(
                intent.id,
                ChoosePointOnMapObjectStackStrategy.NEW_ROOT
            )

            is ChoosePointOnMapStore.Intent.OnMapObjectSelected -> processOnMapObjectSelected(
                intent.routePoint
            )

            is ChoosePointOnMapStore.Intent.OnMapObjectRequested -> processOnMapObjectRequested(
                intent.id
            )

            is ChoosePointOnMapStore.Intent.OnMapObjectClosed -> dispatch(
                ChoosePointOnMapStore.Result.MapObjectClosed
            )

            is ChoosePointOnMapStore.Intent.OnChooseRegionClicked -> processChooseRegion()
            is ChoosePointOnMapStore.Intent.OnChooseRegionResult -> processChooseRegionResult(intent.region)
            is ChoosePointOnMapStore.Intent.OnVisibleRectUpdated -> processOnVisibleRectUpdated(intent.visibleRect)
            is ChoosePointOnMapStore.Intent.CameraPositionUpdated -> {
                // Collectors receive this value only after the 1.5 s debounce.
                cameraPositionStateFlow.update { intent.position }
            }

            is ChoosePointOnMapStore.Intent.OnStarted -> isActive.value = true
            is ChoosePointOnMapStore.Intent.OnStopped -> isActive.value = false

            is ChoosePointOnMapStore.Intent.OnRefresh -> favoritesReplica.refresh()
            else -> {}
        }
    }

    /**
     * The permission state is dispatched first. After that, exactly one camera strategy runs, and
     * the choose-region flag is then cleared.
     */
    private suspend fun processLocationPermissionGranted() {
        dispatch(ChoosePointOnMapStore.Result.UpdatePermissionState(true))
        // The flag is set by processChooseRegionResult. It is reset below so that a later grant
        // takes the other branches.
        if (getState().isChooseRegionResult) {
            // A chosen region with no point returns here, before the reset below, so the flag
            // stays true.
            val point = getState().region?.point ?: return
            moveCameraToPoint(point, DEFAULT_REGION_ZOOM)
        } else if (getState().region != null) {
            moveToSaveCameraPosition()
        } else {
            // With no last known location, the region comes from the user's municipality instead
            // of coordinates.
            val location = locationService.getLastLocation()
            if (location == null) {
                getUserCityBySelectedMunicipality()
            } else {
                getUserCityByCoordinates(location.toPoint())
            }
        }
        dispatch(ChoosePointOnMapStore.Result.UpdateIsChooseRegionResult(false))
    }

    private suspend fun processLocationPermissionDenied() {
        publish(ChoosePointOnMapStore.Label.Back)
    }

    /**
     * Resolves the region at a point. With zoomAvailable it also moves the camera. Without it,
     * only a found region is dispatched.
     */
    private suspend fun getUserCityByCoordinates(point: Point, zoomAvailable: Boolean = true) {
        // mapCatching keeps the first item only if it is a Place. Any other type becomes null but
        // still counts as success.
        val place = runCatching {
            mapService.getPlaceByCoordinates(
                point.latitude,
                point.longitude,
                "adm_div.city,adm_div.region",
                "items.point,items.region_id"
            )
        }.mapCatching { res -> res.toDomain(null, false).firstOrNull() as? Place }

        if (place.isSuccess) {
            // The region takes the place's own point, not the queried point.
            val region = place.getOrNull()?.run { Region(regionId, getPlaceName(), this.point) }
            // No place found: the region falls back to Moscow, but the camera still goes to the
            // queried point at zoom 15.
            if (region == null && zoomAvailable) {
                dispatch(ChoosePointOnMapStore.Result.UpdateRegion(region=Region.MOSCOW))
                moveCameraToPoint(point, DEFAULT_PLACE_ZOOM)
            } else if (region != null && region.id == "0") {
                // Places with region id "0" are resolved by the region name
                searchRegionByName(region.name, point, zoomAvailable)
            } else if (zoomAvailable) {
                dispatch(
                    ChoosePointOnMapStore.Result.UpdateRegion(
                        region ?: Region.MOSCOW
                    )
                )
                moveCameraToPoint(point, DEFAULT_PLACE_ZOOM)
            } else {
                // zoomAvailable is false here, so a null region dispatches nothing.
                region?.let { dispatch(ChoosePointOnMapStore.Result.UpdateRegion(it)) }
            }
        } else {
            // A failed request with zoom allowed sets Moscow as the region but centres the queried
            // point at zoom 7.
            if (zoomAvailable) {
                dispatch(ChoosePointOnMapStore.Result.UpdateRegion(region = Region.MOSCOW))
                moveCameraToPoint(point, DEFAULT_REGION_ZOOM)
            }
        }
    }

    /**
     * Without a stored municipality the block returns null as a success, which ends in the Moscow
     * fallback. A thrown error ends there too.
     */
    private suspend fun getUserCityBySelectedMunicipality() {
        val municipality =
            runCatching {
                val region = getState().userMunicipality?.name
                    ?: return@runCatching null
                mapService.getRegionsBySearchQuery(region)
            }
        if (municipality.isSuccess) {
            val region =
                municipality.getOrNull()?.result?.items?.firstOrNull()?.toDomain() ?: Region.MOSCOW
            dispatch(ChoosePointOnMapStore.Result.UpdateRegion(region))
            moveCameraToPoint(region.point, DEFAULT_REGION_ZOOM)
        } else {
            dispatch(ChoosePointOnMapStore.Result.UpdateRegion(Region.MOSCOW))
            moveCameraToPoint(Region.MOSCOW.point, DEFAULT_REGION_ZOOM)
        }
    }

    /**
     * A failed search is only logged: neither the region nor the camera changes.
     */
    private suspend fun searchRegionByName(query: String, point: Point, zoomAvailable: Boolean) {
        runCatching {
            mapService.getRegionsBySearchQuery(
                query
            )
        }
            .onSuccess { response ->
                val region = response.result?.items?.firstOrNull()?.toDomain()
                // Same rule as getUserCityByCoordinates: without zoom, only a found region is
                // dispatched.
                if (!zoomAvailable)
                    region?.let { dispatch(ChoosePointOnMapStore.Result.UpdateRegion(it)) }
                else {
                    dispatch(ChoosePointOnMapStore.Result.UpdateRegion(region ?: Region.MOSCOW))
                    moveCameraToPoint(point, DEFAULT_PLACE_ZOOM)
                }
            }
            .onFailure {
                Timber.e(it)
                if (zoomAvailable) {
                    dispatch(ChoosePointOnMapStore.Result.UpdateRegion(region = Region.MOSCOW))
                    moveCameraToPoint(point, DEFAULT_REGION_ZOOM)
                }
            }
    }

    /**
     * Ignores a request for the object already open. Otherwise it wraps the lookup between
     * IN_PROGRESS and AVAILABLE loading states.
     */
    private suspend fun showPlaceById(
        id: MapObjectId,
        strategy: ChoosePointOnMapObjectStackStrategy
    ) {
        if (getState().currentOpenedMapObject?.id == id)
            return

        dispatch(ChoosePointOnMapStore.Result.UpdateLoadingState(ActionState.IN_PROGRESS))

        runCatching {
            mapService.getPlaceById(id.value).toDomain(null, true).firstOrNull()
        }
            .onSuccess { mapObject ->
                mapObject?.also {
                    // For a Route, the camera moves to the first platform of the first direction,
                    // if there is one.
                    if (it is Route) {
                        it.directions.firstOrNull()?.platforms?.firstOrNull()?.point?.also {
                            moveCameraToPoint(it, DEFAULT_PLACE_ZOOM)
                        }
                    }

                    // The favorite flag comes from the favorites list in state at this moment.
                    publish(
                        ChoosePointOnMapStore.Label.ShowMapObjectDetails(
                            it,
                            isMapObjectFavorite(it.id),
                            strategy
                        )
                    )
                    dispatch(
                        ChoosePointOnMapStore.Result.MapObjectShowed(
                            it,
                            strategy
                        )
                    )
                    // A null result skips all three updates, and only the loading state is reset.
                    dispatch(ChoosePointOnMapStore.Result.UpdateSearchResult(SearchResult.MapObject(it)))
                }
            }.onFailure {
                // A logout goes out as a label, and an error message as a popup over the map.
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = it,
                    ioDispatcher = ioDispatcher,
                    onLogout = { phone ->
                        publish(ChoosePointOnMapStore.Label.Logout(phone))
                    }
                ) { _, message ->
                    publish(ChoosePointOnMapStore.Label.ShowPopup(message.toCommonPopupError()))
                }
            }

        // Runs after both success and failure, because runCatching catches the request's
        // exceptions.
        dispatch(ChoosePointOnMapStore.Result.UpdateLoadingState(ActionState.AVAILABLE))
    }

    private suspend fun processOnMapObjectSelected(routePoint: RoutePoint) {
        // The analytics event is sent before the selection label is published.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRoutePointOnMapChosen)
        publish(ChoosePointOnMapStore.Label.MapObjectSelected(routePoint))
    }

    private suspend fun processOnMapObjectRequested(id: MapObjectId) {
        // Requested objects use FORWARD, while objects tapped on the map open with NEW_ROOT.
        showPlaceById(id, ChoosePointOnMapObjectStackStrategy.FORWARD)
    }


    private suspend fun processChooseRegion() {
        // Objects are cleared before the region screen opens.
        dispatch(ChoosePointOnMapStore.Result.ClearObjects)
        publish(ChoosePointOnMapStore.Label.OpenChooseRegionScreen)
    }

    private suspend fun processChooseRegionResult(region: Region) {
        // The flag must be set before the next permission grant so that it picks the chosen
        // region's point.
        dispatch(ChoosePointOnMapStore.Result.UpdateIsChooseRegionResult(true))
        dispatch(ChoosePointOnMapStore.Result.UpdateRegion(region))
    }

    private fun processOnVisibleRectUpdated(visibleRect: GeoRect) {
        // Rect changes reach the store only through the debounced listener.
        visibleRectStateFlow.update { visibleRect }
    }

    private suspend fun moveCameraToPoint(point: Point, zoom: Float) {
        publish(
            ChoosePointOnMapStore.Label.MoveCameraToPosition(
                CameraPosition(point, zoom)
            )
        )
    }

    private suspend fun moveToSaveCameraPosition() {
        // A saved camera that equals CameraPosition.EMPTY falls through to the last location at
        // zoom 15. With no location either, the camera does not move.
        val cameraPosition = appStateSource.mapCamera?.let { CameraPosition.build(it) } ?: CameraPosition.EMPTY

        if (cameraPosition != CameraPosition.EMPTY) {
            publish(ChoosePointOnMapStore.Label.MoveCameraToPosition(cameraPosition))
            return
        }

        val location = locationService.getLastLocation() ?: return

        publish(
            ChoosePointOnMapStore.Label.MoveCameraToPosition(
                CameraPosition(
                    point = location.toPoint(),
                    zoom = DEFAULT_PLACE_ZOOM
                )
            )
        )
    }

    /**
     * Scans the favorites currently in state, so it reflects the latest replica update.
     */
    private fun isMapObjectFavorite(id: MapObjectId) = getState().favoriteObjects.any { it.objectId == id }
}
