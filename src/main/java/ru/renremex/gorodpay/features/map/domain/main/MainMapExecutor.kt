/*
 * Drives the main map screen, turning screen intents, camera updates and live vehicle feeds into
 * state results and one-off labels. On Init it starts long-lived collectors: the visible-rect and
 * camera flows are debounced and written into state (the rect is also sent to the live transport
 * hub), the camera centre is used to look up the region, the user's municipality is copied into
 * state, favorites are observed while the screen is started, and each live feed is merged with
 * the vehicles already shown. Tapping or requesting an object loads it by id and opens its
 * details; an opened route also looks up its realtime route id, so only its vehicles stay on the
 * map. Region lookup tries coordinates first, then a search by name, and falls back to
 * Region.MOSCOW. A flag set when a region is picked is read and cleared on the next
 * location-permission grant.
 */
package ru.renremex.gorodpay.features.map.domain.main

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
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepository
import ru.renremex.gorodpay.features.map.data.location.LocationService
import ru.renremex.gorodpay.features.map.data.main.MapService
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.toDomain
import ru.renremex.gorodpay.features.map.data.taxi.YandexTaxiRepository
import ru.renremex.gorodpay.features.map.data.transportonline.FilteringTransportOnlineRepository
import ru.renremex.gorodpay.features.map.data.transportonline.TransportOnlineService
import ru.renremex.gorodpay.features.map.data.transportonline.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toPoint
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toRect
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoint
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore.Action
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore.Intent
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore.Label
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore.Result
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore.State
import timber.log.Timber

private const val DEFAULT_PLACE_ZOOM = 15f
private const val DEFAULT_REGION_ZOOM = 7f
private const val MIN_VISIBLE_BOX_ZOOM = 10f

private const val CAMERA_POSITION_CHANGING_DELAY_MS = 1500L

/**
 * Apart from the three flows below it keeps no state of its own: everything the screen renders
 * goes through dispatched results, and navigation and camera moves go out as labels.
 */
class MainMapExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val locationService: LocationService,
    private val mapService: MapService,
    private val userInfoProvider: UserInfoProvider,
    private val transportOnlineService: TransportOnlineService,
    private val filteringTransportOnlineRepository: FilteringTransportOnlineRepository,
    private val favoritesRepository: FavoritesRepository,
    private val yandexTaxiRepository: YandexTaxiRepository,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    /**
     * Gates the favorites replica observation; OnStarted and OnStopped flip it.
     */
    private val isActive = MutableStateFlow(false)
    private val visibleRectStateFlow = MutableStateFlow<GeoRect?>(null)
    private val cameraPositionStateFlow = MutableStateFlow<CameraPosition?>(null)
    private val favoritesReplica = favoritesRepository.replica

    override suspend fun executeAction(action: Action, getState: () -> State) {
        // Every listener suspends for as long as its flow is collected, so each gets its own job.
        if (action == Action.Init) {
            getJob { registerVisibleRectListener() }
            getJob { registerCameraPositionListener() }
            getJob { registerChangeRegionListener() }
            getJob { registerMunicipalityListener() }
            getJob { observeFavoritePlaces() }
            getJob { observeRealtimeTransport() }
        }
    }

    /**
     * A rect reaches state and the live transport hub only once it has stayed unchanged for 1500
     * ms and the settled zoom is at least 10, so vehicles are never asked for a whole country.
     */
    private suspend fun registerVisibleRectListener() {
        visibleRectStateFlow
            .debounce(CAMERA_POSITION_CHANGING_DELAY_MS)
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { geoRect ->
                if (getState().cameraPosition.zoom >= MIN_VISIBLE_BOX_ZOOM) {
                    dispatch(Result.UpdateVisibleBox(geoRect.toRect()))
                    transportOnlineService.updateVisibleBox(geoRect)
                }
            }
    }

    private suspend fun registerCameraPositionListener() {
        cameraPositionStateFlow
            .debounce(CAMERA_POSITION_CHANGING_DELAY_MS)
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { dispatch(Result.UpdateCameraPosition(it)) }
    }

    /**
     * Follows the settled camera centre with the region; it never moves the camera and never
     * falls back to Region.MOSCOW.
     */
    private suspend fun registerChangeRegionListener() {
        cameraPositionStateFlow
            .debounce(CAMERA_POSITION_CHANGING_DELAY_MS)
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { getUserCityByCoordinates(it.point, moveToRegion = false) }
    }

    private suspend fun registerMunicipalityListener() {
        userInfoProvider.municipality.collect {
            dispatch(Result.UpdateUserMunicipality(it))
        }
    }

    /**
     * Each emission clears the error first; null data keeps the previous favorites. A loading
     * failure becomes the screen's global error state, or a logout.
     */
    private suspend fun observeFavoritePlaces() {
        favoritesReplica.observe(scope, isActive) { loadingError, _ ->
            getJob {
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = loadingError.exception,
                    ioDispatcher = ioDispatcher,
                    onLogout = { publish(Label.Logout(it)) },
                    onMessage = { _, message ->
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onTransportGlobalError)
                        dispatch(Result.UpdateErrorState(message.toCommonGlobalEmptyErrorState()))
                    }
                )
            }
        }.collectLatest { favorites ->
            dispatch(Result.UpdateErrorState(null))
            favorites.data?.let { dispatch(Result.UpdateFavorites(it)) }
        }
    }

    /**
     * Merges every live feed with the vehicles already shown. Nothing is merged before a visible
     * box is known, because the merge keeps old vehicles only inside it.
     */
    private suspend fun observeRealtimeTransport() {
        transportOnlineService.getTransportStateFlow()
            .filterNotNull()
            .collectLatest { response ->
                val state = getState()
                val visibleBox = state.currentVisibleBox ?: return@collectLatest
                val event = response.toDomain()
                val transport = RealtimeTransportDiffUtil.process(
                    oldTransport = state.realtimeTransport,
                    newTransport = event.transport.toSet(),
                    zoom = state.cameraPosition.zoom,
                    routeId = state.realtimeRouteId,
                    visibleBox = visibleBox,
                    timestamp = event.timestamp
                )
                dispatch(Result.UpdateRealtimeTransport(transport))
            }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.CameraPositionUpdated -> cameraPositionStateFlow.value = intent.position
            is Intent.OnVisibleRectUpdated -> visibleRectStateFlow.value = intent.visibleRect
            Intent.MapReady -> publish(Label.CheckLocationPermissions)
            Intent.OnSearchClicked -> processSearchClicked()
            is Intent.OnSearchResult -> processSearchResult(intent.searchResult)
            Intent.OnRequestLocationPermission -> processRequestLocationPermission()
            Intent.LocationPermissionGranted -> processLocationPermissionGranted()
            Intent.LocationPermissionDenied -> processLocationPermissionDenied()
            Intent.OnOpenLocationSettingsClicked ->
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onOpenLocationSettingsClicked)
            is Intent.OnMapObjectTapped -> showPlaceById(intent.id, MapObjectStackStrategy.NEW_ROOT)
            Intent.OnMapObjectClosed -> dispatch(Result.MapObjectClosed)
            is Intent.OnMapObjectRequested -> showPlaceById(intent.id, MapObjectStackStrategy.FORWARD)
            is Intent.OnFavoriteMapObjectClicked -> processFavoriteMapObjectClicked(intent.id, intent.isFavorite)
            is Intent.OnFavoriteMapObjectChosen -> showPlaceById(intent.id, MapObjectStackStrategy.NEW_ROOT)
            Intent.OnBackPressed -> publish(Label.Back)
            Intent.OnChooseRegionClicked -> processChooseRegion()
            is Intent.OnChooseRegionResult -> processChooseRegionResult(intent.region)
            Intent.OnStarted -> processStarted()
            Intent.OnStopped -> processStopped()
            Intent.OnPaused -> saveCameraPosition()
            Intent.OnRefresh -> favoritesReplica.refresh()
            Intent.OnFavoriteClicked -> processFavoriteClicked()
            is Intent.OnBuildRouteClicked -> processBuildRouteClicked(intent.isFromMap)
        }
    }

    private suspend fun processSearchClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSearchButtonClicked)
        publish(Label.OpenSearchScreen(SearchType.Default(getState().region?.id), getState().searchResult))
    }

    /**
     * A found map object is shown as it is; a recent search is loaded by its id. A null result
     * (the search screen closed without a choice) changes nothing.
     */
    private suspend fun processSearchResult(searchResult: SearchResult?) {
        when (searchResult) {
            is SearchResult.MapObject -> showMapObject(searchResult.mapObject, MapObjectStackStrategy.NEW_ROOT)
            is SearchResult.RecentSearch -> showPlaceById(searchResult.recentSearch.id, MapObjectStackStrategy.NEW_ROOT)
            null -> Unit
        }
    }

    private suspend fun processRequestLocationPermission() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onEnableLocationClicked)
        publish(Label.CheckLocationPermissions)
    }

    /**
     * A region picked on the choose-region screen comes first, then a region already in state
     * restores the saved camera. Only without a region is the device location looked up, and
     * without a last location the municipality search is used instead.
     */
    private suspend fun processLocationPermissionGranted() {
        dispatch(Result.UpdatePermissionState(true))
        when {
            getState().isChooseRegionResult ->
                moveCameraToPoint(getState().region?.point ?: return, DEFAULT_REGION_ZOOM)
            getState().region != null -> moveToSaveCameraPosition()
            else -> {
                val location = locationService.getLastLocation()
                if (location == null) {
                    getUserCityBySelectedMunicipality()
                } else {
                    getUserCityByCoordinates(location.toPoint())
                }
            }
        }
        dispatch(Result.UpdateIsChooseRegionResult(false))
    }

    /**
     * The map stays open without location; the screen then offers the permission button.
     */
    private suspend fun processLocationPermissionDenied() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onLocationPermissionsDeniedClicked)
        dispatch(Result.UpdatePermissionState(false))
    }

    /**
     * isFavorite is the flag before the click: a favorite object is removed, any other one is
     * added as a common favorite. The change comes back through the favorites replica.
     */
    private suspend fun processFavoriteMapObjectClicked(id: MapObjectId, isFavorite: Boolean) {
        runCatching {
            if (isFavorite) {
                getState().favoriteObjects
                    .filter { it.objectId == id }
                    .forEach { favoritesRepository.deleteFavoriteObject(it.id) }
            } else {
                val mapObject = getState().openedMapObjects.lastOrNull { it.id == id } ?: return
                favoritesRepository.addFavoriteObject(mapObject, FavoriteType.COMMON)
            }
        }.onFailure { showFail(it) }
    }

    private suspend fun processChooseRegion() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onChooseRegionClicked)
        publish(Label.OpenChooseRegionScreen)
        dispatch(Result.ClearObjects)
    }

    /**
     * The flag makes the next permission grant move the camera to this region.
     */
    private suspend fun processChooseRegionResult(region: Region) {
        dispatch(Result.UpdateIsChooseRegionResult(true))
        dispatch(Result.UpdateRegion(region))
    }

    /**
     * Live transport runs only while the screen is started; a failed connection leaves the map
     * without vehicles.
     */
    private suspend fun processStarted() {
        isActive.value = true
        runCatching { transportOnlineService.start(visibleRectStateFlow.value) }
            .onFailure { Timber.e(it) }
    }

    private suspend fun processStopped() {
        isActive.value = false
        runCatching { transportOnlineService.stop() }
            .onFailure { Timber.e(it) }
    }

    /**
     * Keeps the settled camera in app state, so the next map screen opens where this one was left.
     */
    private fun saveCameraPosition() {
        val position = getState().cameraPosition
        if (position != CameraPosition.EMPTY) {
            appStateSource.saveMapCamera(position.point.latitude, position.point.longitude, position.zoom)
        }
    }

    private suspend fun processFavoriteClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onFavoritesButtonClicked)
        publish(Label.OpenFavoritesScreen(getRegionId()))
    }

    /**
     * The route starts at the user's last known position, when there is one. From the map button
     * it has no end yet; from an object's details the opened object is the end.
     */
    private suspend fun processBuildRouteClicked(isFromMap: Boolean) {
        if (isFromMap) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onMainMapBuildRouteClicked)
        }
        val startPoint = locationService.getLastLocation()?.let {
            RoutePoint(ResourceString.Res(R.string.routing_user_position), it.toPoint())
        }
        val endPoint = if (isFromMap) null else getState().currentOpenedMapObject?.toRoutePoint()
        publish(Label.OpenRoutingScreen(RoutePoints(startPoint, endPoint = endPoint), getState().region?.id))
    }

    /**
     * Asks the map service for a city or region at the point and keeps the first result only if it
     * is a Place. A place whose region id is "0" is resolved by name. With moveToRegion false only
     * a found region is dispatched; otherwise a missing one becomes Region.MOSCOW and the camera
     * goes to the point.
     */
    private suspend fun getUserCityByCoordinates(point: Point, moveToRegion: Boolean = true) {
        runCatching {
            mapService.getPlaceByCoordinates(
                latitude = point.latitude,
                longitude = point.longitude,
                type = MapService.CITY_TYPE,
                fields = MapService.CITY_FIELDS,
            )
                .toDomain(null, false)
                .firstOrNull() as? Place
        }.onSuccess {
            val region = it?.let { place -> Region(place.regionId, place.getPlaceName(), place.point) }
            when {
                region?.id == "0" -> searchRegionByName(region.name, point, moveToRegion)
                !moveToRegion -> region?.let { dispatch(Result.UpdateRegion(region)) }
                else -> {
                    dispatch(Result.UpdateRegion(region ?: Region.MOSCOW))
                    moveCameraToPoint(point, DEFAULT_PLACE_ZOOM)
                }
            }
        }.onFailure {
            if (moveToRegion) {
                dispatch(Result.UpdateRegion(Region.MOSCOW))
                moveCameraToPoint(point, DEFAULT_REGION_ZOOM)
            }
        }
    }

    private suspend fun getUserCityBySelectedMunicipality() {
        runCatching {
            getState().userMunicipality?.name?.let { mapService.getRegionsBySearchQuery(query = it) }
        }.onSuccess {
            val region = it?.result?.items?.firstOrNull()?.toDomain() ?: Region.MOSCOW
            dispatch(Result.UpdateRegion(region))
            moveCameraToPoint(region.point, DEFAULT_REGION_ZOOM)
        }.onFailure {
            dispatch(Result.UpdateRegion(Region.MOSCOW))
            moveCameraToPoint(Region.MOSCOW.point, DEFAULT_REGION_ZOOM)
        }
    }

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
                    moveCameraToPoint(point, DEFAULT_REGION_ZOOM)
                }
            }
    }

    /**
     * Loads an object by id and shows it. The same object already on top is not loaded again.
     */
    private suspend fun showPlaceById(id: MapObjectId, strategy: MapObjectStackStrategy) {
        if (getState().currentOpenedMapObject?.id == id) return
        dispatch(Result.UpdateLoadingState(ActionState.IN_PROGRESS))
        runCatching {
            mapService.getPlaceById(id.value)
                .toDomain(null, true)
                .firstOrNull()
        }.onSuccess { mapObject ->
            mapObject?.let { showMapObject(it, strategy) }
        }.onFailure { showFail(it) }
        dispatch(Result.UpdateLoadingState(ActionState.AVAILABLE))
    }

    /**
     * Publishes the details with the current favorite flag and records the object as opened and as
     * the search result. A route is centred on its first platform and looks up its realtime route
     * id; any other object is centred on its own point and gets the taxi offer for a ride there
     * from the user's last position (none when the taxi service has no offer).
     */
    private suspend fun showMapObject(shownObject: MapObject, strategy: MapObjectStackStrategy) {
        val point = when (shownObject) {
            is Place -> shownObject.point
            is Station -> shownObject.point
            is MetroStation -> shownObject.point
            is Route -> shownObject.directions.firstOrNull()?.platforms?.firstOrNull()?.point
        }
        point?.let { moveCameraToPoint(it, DEFAULT_PLACE_ZOOM) }
        val mapObject = if (point != null && shownObject !is Route) {
            val userPoint = locationService.getLastLocation()?.toPoint()
            val taxiInfo = yandexTaxiRepository.getTaxiInfo(startPoint = userPoint, endPoint = point)
            when (shownObject) {
                is Place -> shownObject.copy(taxiInfo = taxiInfo)
                is Station -> shownObject.copy(taxiInfo = taxiInfo)
                is MetroStation -> shownObject.copy(taxiInfo = taxiInfo)
                is Route -> shownObject
            }
        } else {
            shownObject
        }
        publish(
            Label.ShowMapObjectDetails(
                mapObject = mapObject,
                isFavorite = isMapObjectFavorite(mapObject.id),
                strategy = strategy
            )
        )
        dispatch(Result.MapObjectShowed(mapObject = mapObject, strategy = strategy))
        dispatch(Result.UpdateSearchResult(SearchResult.MapObject(mapObject)))
        if (mapObject is Route) {
            updateRealtimeRouteId(mapObject)
        }
    }

    /**
     * The live feed names routes by its own ids; the first vehicle the filtered feed reports for
     * this route gives that id. Without one, the map keeps showing every vehicle.
     */
    private suspend fun updateRealtimeRouteId(route: Route) {
        runCatching { filteringTransportOnlineRepository.getRealtimeTransportIdByRoute(route) }
            .onSuccess { event ->
                event?.transport?.firstOrNull()?.realtimeRouteId?.let {
                    dispatch(Result.UpdateRealtimeRouteId(it))
                }
            }
            .onFailure { Timber.e(it) }
    }

    private suspend fun showFail(throwable: Throwable) {
        processFail(
            errorHandler = errorHandler,
            appStateSource = appStateSource,
            appEventsHandler = appEventsHandler,
            throwable = throwable,
            ioDispatcher = ioDispatcher,
            onLogout = { publish(Label.Logout(it)) },
            onMessage = { _, message -> publish(Label.ShowPopup(message.toCommonPopupError())) }
        )
    }

    private suspend fun moveCameraToPoint(point: Point, zoom: Float) {
        publish(Label.MoveCameraToPosition(CameraPosition(point, zoom)))
    }

    /**
     * Restores the camera saved in app state; without one the last device location is used at
     * zoom 15, and without that the camera stays where it is.
     */
    private suspend fun moveToSaveCameraPosition() {
        val position = appStateSource.mapCamera?.let { CameraPosition.build(it) } ?: CameraPosition.EMPTY
        if (position != CameraPosition.EMPTY) {
            publish(Label.MoveCameraToPosition(position))
        } else {
            locationService.getLastLocation()?.let {
                publish(Label.MoveCameraToPosition(CameraPosition(it.toPoint(), DEFAULT_PLACE_ZOOM)))
            }
        }
    }

    private fun getRegionId(): String = getState().region?.id ?: Region.MOSCOW.id.orEmpty()

    private fun isMapObjectFavorite(id: MapObjectId) =
        getState().favoriteObjects.any { it.objectId == id }
}
