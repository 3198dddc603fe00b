/*
 * File-private zoom levels and camera-change delays; the region delay and the other camera delay
 * are both 1500 ms.
 * Drives a map screen that shows places together with whether each one is a favorite, turning
 * screen intents and camera updates into state results and one-off labels. On Init it starts
 * long-lived collectors. The camera and visible-rect flows are debounced, then used to update
 * state and to look up the region at the camera centre. The user's municipality is copied into
 * state, and favorites are observed while the screen is started. Region lookup tries coordinates
 * first, then a search by name, and falls back to Region.MOSCOW. A flag set when a region is
 * picked is read and cleared on the next location-permission grant.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import ru.dgis.sdk.coordinates.GeoRect
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepository
import ru.renremex.gorodpay.features.map.data.location.LocationService
import ru.renremex.gorodpay.features.map.data.main.MapService
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toPoint
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toRect
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Action
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Intent
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Label
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Result
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.State
import timber.log.Timber

private const val DEFAULT_PLACE_ZOOM = 15f
private const val DEFAULT_REGION_ZOOM = 7f
private const val MAX_REALTIME_TRANSPORT_ZOOM = 10f

private const val CAMERA_POSITION_CHANGING_DELAY_MS = 1500L
private const val CAMERA_POSITION_CHANGING_FOR_REGION_DELAY_MS = 1500L

/**
 * Keeps no state of its own apart from the three flows below. Everything the UI renders goes
 * through dispatched Result values, and navigation and camera moves go out as published Label
 * values.
 */
class AddFavoriteOnMapExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    internal val appStateSource: AppStateSource,
    internal val appEventsHandler: AppEventsHandler,
    internal val errorHandler: ErrorHandler,
    private val locationService: LocationService,
    private val mapService: MapService,
    private val userInfoProvider: UserInfoProvider,
    favoritesRepository: FavoritesRepository,
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    /**
     * Gates the favorites replica observation. It starts false, so nothing is observed before the
     * OnStarted intent arrives.
     */
    private val isActive = MutableStateFlow(false)
    /**
     * Holds the latest rect from OnVisibleRectUpdated. It stays null until the first update, and
     * the collector ignores null values.
     */
    private val visibleRectStateFlow = MutableStateFlow<GeoRect?>(null)
    /**
     * Holds the raw camera position from CameraPositionUpdated. It is read by both the zoom
     * listener and the region listener, and each debounces it on its own.
     */
    private val cameraPositionStateFlow = MutableStateFlow<CameraPosition?>(null)
    private val favoritesReplica = favoritesRepository.replica

    /**
     * Only Init is handled. Each listener suspends for as long as its flow is collected, so each
     * one is handed to its own getJob call.
     */
    override suspend fun executeAction(
        action: Action,
        getState: () -> State,
    ) {
        when (action) {
            Action.Init -> {
                getJob { registerCameraPositionListener() }
                getJob { registerZoomListener() }
                getJob { registerChangeRegionListener() }
                getJob { registerRegionListener() }
                getJob { observeFavoritesPlaces() }
            }
        }
    }

    /**
     * Pushes the rect into state only after 1500 ms without a new rect, and only when it differs
     * from the previous one. Zoom is read from state, which registerZoomListener updates on its
     * own debounce, so a rect can be checked against an older zoom. For example, zoom 9.5 drops
     * the rect and zoom 10 passes it.
     */
    private suspend fun registerCameraPositionListener() {
        visibleRectStateFlow
            .debounce(CAMERA_POSITION_CHANGING_DELAY_MS)
            .distinctUntilChanged()
            .collectLatest { geoRect ->
                if (geoRect != null) {
                    val zoom = getState().cameraPosition.zoom
                    if (zoom >= MAX_REALTIME_TRANSPORT_ZOOM) {
                        dispatch(Result.UpdateVisibleBox(geoRect.toRect()))
                    }
                }
            }
    }

    /**
     * Mirrors the camera position into state once it has stayed unchanged for 1500 ms.
     * collectLatest cancels a pending dispatch when a newer position arrives.
     */
    private suspend fun registerZoomListener() {
        cameraPositionStateFlow
            .debounce(CAMERA_POSITION_CHANGING_DELAY_MS)
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest {
                dispatch(Result.UpdateCameraPosition(it))
            }
    }

    /**
     * Looks up the region at the settled camera centre. Because moveToRegion is false, it never
     * moves the camera and never falls back to Region.MOSCOW, so an empty or failed lookup leaves
     * the region unchanged.
     */
    private suspend fun registerChangeRegionListener() {
        cameraPositionStateFlow
            .debounce(CAMERA_POSITION_CHANGING_FOR_REGION_DELAY_MS)
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest {
                getUserCityByCoordinates(it.point, moveToRegion = false)
            }
    }

    /**
     * Copies each emitted municipality into state, where getUserCityBySelectedMunicipality reads
     * it.
     */
    private suspend fun registerRegionListener() {
        userInfoProvider.municipality.collect {
            dispatch(Result.UpdateUserMunicipality(it))
        }
    }

    /**
     * Favorites are observed only while isActive is true. The error callback dispatches the
     * loading error, and each emission clears the error first. An emission with null data keeps
     * the previous favorites in state.
     */
    private suspend fun observeFavoritesPlaces() {
        favoritesReplica.observe(
            scope,
            isActive,
        ) { loadingError, _ ->
            getJob { processFavoritesPlacesFail(loadingError) }
        }.collectLatest { favorites ->
            dispatch(Result.UpdateErrorState(null))
            favorites.data?.let { dispatch(Result.UpdateFavorites(it)) }
        }
    }

    override suspend fun executeIntent(
        intent: Intent,
        getState: () -> State,
    ) {
        // A tap on the map opens the object with NEW_ROOT, while a request made from an object
        // already shown uses FORWARD. Both go through showPlaceById.
        when (intent) {
            Intent.OnBackPressed -> publish(Label.Back)
            Intent.MapReady -> publish(Label.CheckLocationPermissions)
            // OnStarted and OnStopped toggle isActive, which starts and pauses the favorites
            // observation.
            Intent.OnStarted -> isActive.value = true
            Intent.OnStopped -> isActive.value = false
            // Refresh goes straight to the replica, and its results arrive through
            // observeFavoritesPlaces.
            Intent.OnRefresh -> favoritesReplica.refresh()
            is Intent.LocationPermissionGranted -> processLocationPermissionGranted()
            is Intent.LocationPermissionDenied -> processLocationPermissionDenied()
            is Intent.OnMapObjectTapped -> showPlaceById(intent.id, AddFavoriteOnMapObjectStackStrategy.NEW_ROOT)
            is Intent.OnMapObjectSelected -> processOnMapObjectSelected(intent.id)
            is Intent.OnMapObjectRequested -> processOnMapObjectRequested(intent.id)
            is Intent.OnMapObjectClosed -> dispatch(Result.MapObjectClosed)
            Intent.OnChooseRegionClicked -> processChooseRegion()
            is Intent.OnChooseRegionResult -> processChooseRegionResult(intent.region)
            is Intent.OnVisibleRectUpdated -> processOnVisibleRectUpdated(intent.visibleRect)
            is Intent.CameraPositionUpdated -> cameraPositionStateFlow.value = intent.position
        }
    }

    /**
     * Reached after MapReady asks for a permission check, and the order of cases matters. A region
     * picked on the choose-region screen comes first. Next, any region already in state restores
     * the saved camera. Only when there is no region is the device location looked up, and without
     * a last location the municipality search is used instead.
     */
    private suspend fun processLocationPermissionGranted() {
        dispatch(Result.UpdatePermissionState(true))
        when {
            // Shows the picked region at zoom 7 around the region's own point.
            getState().isChooseRegionResult -> moveCameraToPoint(getState().region?.point ?: return, DEFAULT_REGION_ZOOM)
            getState().region != null -> moveToSaveCameraPosition()
            else -> {
                val location = locationService.getLastLocation()
                when {
                    location == null -> getUserCityBySelectedMunicipality()
                    else -> getUserCityByCoordinates(location.toPoint())
                }
            }
        }
        // Clears the flag so that a later permission grant does not reuse the picked region.
        dispatch(Result.UpdateIsChooseRegionResult(false))
    }

    /**
     * Without location permission the screen closes.
     */
    private suspend fun processLocationPermissionDenied() {
        publish(Label.Back)
    }

    /**
     * Asks the map service for a city or region at the point and keeps the first result only if it
     * is a Place. With moveToRegion true there are three cases. No place gives Region.MOSCOW, yet
     * the camera still moves to the given point at zoom 15. A place whose region id is "0" is
     * resolved by name. Any other place becomes the region, with the camera at the point at zoom
     * 15. With moveToRegion false, only a found region is dispatched.
     */
    private suspend fun getUserCityByCoordinates(point: Point, moveToRegion: Boolean = true) {
        runCatching {
            mapService.getPlaceByCoordinates(
                latitude = point.latitude,
                longitude = point.longitude,
                type = "adm_div.city,adm_div.region",
                fields = "items.point,items.region_id",
            )
                .toDomain(null, false)
                .firstOrNull() as? Place
        }.onSuccess {
            val region = it?.let { Region(it.regionId, it.getPlaceName(), it.point) }
            if (region == null && moveToRegion) {
                dispatch(Result.UpdateRegion(Region.MOSCOW))
                moveCameraToPoint(point, DEFAULT_PLACE_ZOOM)
            } else {
                if (region?.id == "0") {
                    searchRegionByName(region.name, point, moveToRegion)
                } else {
                    if (!moveToRegion) {
                        region?.let { dispatch(Result.UpdateRegion(region)) }
                    } else {
                        dispatch(Result.UpdateRegion(region ?: Region.MOSCOW))
                        moveCameraToPoint(point, DEFAULT_PLACE_ZOOM)
                    }
                }
            }
        }.onFailure {
            // When the lookup fails, the region listener does nothing. Otherwise the region falls
            // back to Region.MOSCOW while the camera centres on the requested point at zoom 7.
            if (moveToRegion) {
                dispatch(Result.UpdateRegion(Region.MOSCOW))
                moveCameraToPoint(point, DEFAULT_REGION_ZOOM)
            }
        }
    }

    /**
     * Used when no device location is known. A null municipality or name makes the block return
     * null, so Region.MOSCOW is used. Here the camera moves to the region's own point, not to a
     * device point.
     */
    private suspend fun getUserCityBySelectedMunicipality() {
        runCatching {
            getState().userMunicipality?.name?.let { mapService.getRegionsBySearchQuery(query = it) }
        }
            .onSuccess {
                val region = it?.result?.items?.firstOrNull()?.toDomain() ?: Region.MOSCOW
                dispatch(Result.UpdateRegion(region))
                moveCameraToPoint(region.point, DEFAULT_REGION_ZOOM)
            }
            .onFailure {
                dispatch(Result.UpdateRegion(Region.MOSCOW))
                moveCameraToPoint(Region.MOSCOW.point, DEFAULT_REGION_ZOOM)
            }
    }

    /**
     * Second lookup, used for a place whose region id is "0". When moving, the camera goes to the
     * original point at zoom 15 rather than to the found region's point. A failed search is only
     * logged, which leaves both the region and the camera unchanged.
     */
    private suspend fun searchRegionByName(name: String, point: Point, moveToRegion: Boolean) {
        runCatching { mapService.getRegionsBySearchQuery(query = name) }
            .onSuccess {
                val searchRegion = it.result?.items?.firstOrNull()?.toDomain()
                if (!moveToRegion) {
                    searchRegion?.let { dispatch(Result.UpdateRegion(searchRegion)) }
                } else {
                    dispatch(Result.UpdateRegion(searchRegion ?: Region.MOSCOW))
                    moveCameraToPoint(point, DEFAULT_PLACE_ZOOM)
                }
            }
            .onFailure {
                Timber.e(it)
                if (moveToRegion) {
                    dispatch(Result.UpdateRegion(Region.MOSCOW))
                    moveCameraToPoint(point, 7f)
                }
            }
    }

    /**
     * Loads an object by id and publishes its details with the current favorite flag, then records
     * it as opened and as the search result. It returns early when the same id is already open, so
     * repeated taps do not reload it.
     */
    private suspend fun showPlaceById(id: MapObjectId, strategy: AddFavoriteOnMapObjectStackStrategy) {
        if (getState().currentOpenedMapObject?.id == id) return

        dispatch(Result.UpdateLoadingState(ActionState.IN_PROGRESS))

        runCatching {
            mapService.getPlaceById(id.value)
                .toDomain(null, true)
                .firstOrNull()
        }
            .onSuccess { result ->
                result?.let { mapObject ->
                    if (mapObject is Route) {
                        // A route is centred on the first platform of its first direction. If any
                        // of these is missing the camera stays where it is, but the details are
                        // still shown.
                        val point = mapObject.directions.firstOrNull()
                            ?.platforms?.firstOrNull()
                            ?.point

                        point?.let { moveCameraToPoint(point, DEFAULT_PLACE_ZOOM) }

                        publish(
                            Label.ShowMapObjectDetails(
                                mapObject = mapObject,
                                isFavorite = isMapObjectFavorite(mapObject.id),
                                strategy = strategy,
                            ),
                        )
                    } else {
                        publish(
                            Label.ShowMapObjectDetails(
                                mapObject = mapObject,
                                isFavorite = isMapObjectFavorite(mapObject.id),
                                strategy = strategy,
                            ),
                        )
                    }

                    // Runs only when the loaded result is a non-null MapObject. Otherwise loading
                    // simply ends.
                    dispatch(Result.MapObjectShowed(mapObject = mapObject, strategy = strategy))
                    dispatch(Result.UpdateSearchResult(SearchResult.MapObject(mapObject)))
                }
            }
            .onFailure { throwable ->
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    throwable,
                    ioDispatcher,
                    onLogout = { dispatch(Result.UpdateLoadingState(ActionState.AVAILABLE)) },
                ) { _, message ->
                    dispatch(Result.UpdateLoadingState(ActionState.AVAILABLE))
                    publishErrorPopup(message)
                }
            }

        // Runs after both success and failure, so the loading state always returns to AVAILABLE,
        // even when the failure callbacks have already set it.
        dispatch(Result.UpdateLoadingState(ActionState.AVAILABLE))
    }

    /**
     * Forwards the selection as a label with null as its second argument. No loading happens here.
     */
    private suspend fun processOnMapObjectSelected(id: MapObjectId) {
        publish(Label.MapObjectSelected(id))
    }

    private suspend fun processOnMapObjectRequested(id: MapObjectId) {
        showPlaceById(id, AddFavoriteOnMapObjectStackStrategy.FORWARD)
    }

    /**
     * Clears the map objects in state as the choose-region screen opens.
     */
    private suspend fun processChooseRegion() {
        publish(Label.OpenChooseRegionScreen)
        dispatch(Result.ClearObjects)
    }

    /**
     * The flag set here makes the next processLocationPermissionGranted move to this region
     * instead of restoring the saved camera or looking up the location.
     */
    private suspend fun processChooseRegionResult(region: Region) {
        dispatch(Result.UpdateIsChooseRegionResult(true))
        dispatch(Result.UpdateRegion(region))
    }

    /**
     * Only stores the rect. registerCameraPositionListener debounces it and decides whether it
     * reaches state.
     */
    private fun processOnVisibleRectUpdated(visibleRect: GeoRect?) {
        visibleRectStateFlow.value = visibleRect
    }

    private suspend fun moveCameraToPoint(point: Point, zoom: Float) {
        publish(Label.MoveCameraToPosition(CameraPosition(point, zoom)))
    }

    /**
     * Restores the camera saved in app state. When it builds to CameraPosition.EMPTY, the last
     * device location is used at zoom 15, and with no location the camera is left as it is.
     */
    private suspend fun moveToSaveCameraPosition() {
        val camera = appStateSource.mapCamera
        val position = camera?.let { CameraPosition.build(it) } ?: CameraPosition.EMPTY

        if (position != CameraPosition.EMPTY) {
            publish(Label.MoveCameraToPosition(position))
        } else {
            val location = locationService.getLastLocation()

            location?.let {
                publish(Label.MoveCameraToPosition(CameraPosition(location.toPoint(), DEFAULT_PLACE_ZOOM)))
            }
        }
    }

    /**
     * Scans the favorites in state one by one, so the result reflects whatever
     * observeFavoritesPlaces has dispatched so far.
     */
    private fun isMapObjectFavorite(id: MapObjectId) =
        getState().favoriteObjects.any { it.objectId == id }
}
