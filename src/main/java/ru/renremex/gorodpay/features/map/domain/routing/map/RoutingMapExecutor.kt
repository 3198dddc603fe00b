/*
 * Runs the route-comparison map screen as an MVI executor. On Init it starts two debounced
 * listeners for the map viewport and camera, then loads public transport, pedestrian, car and taxi
 * data in parallel. Loaded routes are turned into screen models and dispatched as results into
 * store state. They are also published as labels that tell the view which routes to draw and which
 * details sheet to open. Most steps read state through getState right after dispatching, so the
 * order of dispatches decides what later reads see.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import ru.dgis.sdk.coordinates.GeoRect
import ru.dgis.sdk.routing.TrafficRoute
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.Quadruple
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.data.location.LocationService
import ru.renremex.gorodpay.features.map.data.routing.RouteService
import ru.renremex.gorodpay.features.map.data.taxi.YandexTaxiRepository
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo
import ru.renremex.gorodpay.features.map.domain.dto.TransportRoute
import ru.renremex.gorodpay.features.map.domain.dto.getEmptyTaxiInfo
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toPoint
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toRect
import ru.renremex.gorodpay.features.map.domain.dto.toSearchPoint
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore.Action
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore.State
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.toCarRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.toPedestrianRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.toPublicTransportRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.Routes
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.TaxiRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.toTaxiRoute

/**
 * dispatchersProvider goes only to the base executor. The other dependencies supply route
 * building, taxi pricing, the saved map camera, the last known location and analytics events.
 */
class RoutingMapExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val locationService: LocationService,
    private val routeService: RouteService,
    private val yandexTaxiRepository: YandexTaxiRepository,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Action, State, RoutingMapStore.Result, RoutingMapStore.Label>(dispatchersProvider) {

    private fun RoutingMapStore.Label.publish() = publish(this)

    /**
     * Holds the latest visible map rectangle pushed by OnVisibleRectUpdated. It starts as null and
     * is read only by registerCameraPositionListener, which skips null values.
     */
    private val visibleRectStateFlow: MutableStateFlow<GeoRect?> = MutableStateFlow(null)
    /**
     * Holds the latest camera position pushed by CameraPositionUpdated. It stays null until the
     * first update, and the zoom listener filters that null out.
     */
    private val cameraPositionStateFlow: MutableStateFlow<CameraPosition?> = MutableStateFlow(null)

    override suspend fun executeAction(
        action: Action,
        getState: () -> State
    ) {
        // Only Init is handled and other actions are ignored. Both listeners collect a StateFlow,
        // which never completes, so they are handed to getJob rather than called inline where they
        // would block loadRoutes.
        if (action is Action.Init) {
            getJob { registerCameraPositionListener() }
            getJob { registerZoomListener() }
            loadRoutes()
        }
    }

    /**
     * A rectangle must stay unchanged for 1500 ms before it is emitted, and a rectangle equal to
     * the previous one is dropped. The zoom check reads state that the zoom listener fills, and
     * that is debounced too. For example, a rectangle that settles while the stored zoom is 9.5
     * never updates the visible box.
     */
    private suspend fun registerCameraPositionListener() = visibleRectStateFlow
        .debounce(1500L)
        .distinctUntilChanged()
        .collectLatest { position ->
            if (position == null) return@collectLatest
            if (getState().cameraPosition.zoom < 10f) return@collectLatest
            dispatch(RoutingMapStore.Result.UpdateVisibleBox(position.toRect()))
        }

    /**
     * Camera changes are debounced by 1500 ms and deduplicated before they are stored. A burst of
     * pans therefore dispatches only the final position.
     */
    private suspend fun registerZoomListener() = cameraPositionStateFlow
        .debounce(1500L)
        .distinctUntilChanged()
        .filterNotNull()
        .collectLatest { position ->
            dispatch(RoutingMapStore.Result.UpdateCameraPosition(position))
        }

    /**
     * Marks loading IN_PROGRESS and then waits for all four sources inside one coroutineScope. The
     * three route loaders turn their own errors into empty lists, but loadTaxiInfo does not catch.
     * A failure there cancels its siblings and lands in onFailure, which returns without
     * publishing labels or dispatching AVAILABLE.
     */
    private suspend fun loadRoutes() {
        dispatch(RoutingMapStore.Result.UpdateLoadingState(ActionState.IN_PROGRESS))
        runCatching {
            coroutineScope {
                val publicTransportsDeferred = async { loadPublicTransports() }
                val pedestriansDeferred = async { loadPedestrians() }
                val carsDeferred = async { loadCars() }
                val taxiInfoDeferred = async { loadTaxiInfo() }

                Quadruple(
                    publicTransportsDeferred.await(),
                    pedestriansDeferred.await(),
                    carsDeferred.await(),
                    taxiInfoDeferred.await()
                )
            }
        }.onFailure { return }
            .onSuccess { (publicTransportRoutes, pedestrianRoutes, carRoutes, taxiInfo) ->
                val mapRoutes: Map<RouteType, List<TrafficRoute>> = mapOf(
                    RouteType.PUBLIC_TRANSPORT to publicTransportRoutes,
                    RouteType.PEDESTRIAN to pedestrianRoutes,
                    RouteType.CAR to carRoutes,
                    RouteType.TAXI to listOfNotNull(carRoutes.firstOrNull())
                )
                RoutingMapStore.Label.UpdateMapRoutes(mapRoutes).publish()
                // mapNotNull drops any route whose conversion returns null. For each type, the
                // selected id becomes the first route's id, or -1 when the list is empty.
                val publicTransports = publicTransportRoutes.mapNotNull { it.toPublicTransportRoute() }
                dispatch(RoutingMapStore.Result.PublicTransportRoutesLoaded(publicTransports))
                dispatch(RoutingMapStore.Result.RouteSelected(RouteType.PUBLIC_TRANSPORT, publicTransports.getFirstId()))

                val pedestrians = pedestrianRoutes.map { it.toPedestrianRoute() }
                dispatch(RoutingMapStore.Result.PedestrianRoutesLoaded(pedestrians))
                dispatch(RoutingMapStore.Result.RouteSelected(RouteType.PEDESTRIAN, pedestrians.getFirstId()))

                val cars = carRoutes.map { it.toCarRoute() }
                dispatch(RoutingMapStore.Result.CarRoutesLoaded(cars))
                dispatch(RoutingMapStore.Result.RouteSelected(RouteType.CAR, cars.getFirstId()))

                // A taxi route exists only when there is at least one car route and taxiInfo is
                // non-null. The takeIf check runs before the non-null assertion, so the assertion
                // cannot fail. If either is missing, no taxi result is dispatched and taxiRouteId
                // becomes -1.
                val taxi = cars.firstOrNull()
                    ?.takeIf { taxiInfo != null }
                    ?.toTaxiRoute(taxiInfo!!)
                if (taxi != null) {
                    dispatch(RoutingMapStore.Result.TaxiRouteLoaded(taxi))
                    dispatch(RoutingMapStore.Result.RouteSelected(RouteType.TAXI, taxi.id))
                }

                // This runs after the selection dispatches, so routePoints and selectedRouteType
                // are read from the updated state.
                RoutingMapStore.Label.OpenRoutesDetails(
                    routePoints = getState().routePoints,
                    routes = Routes(
                        selectedIdPublicTransportRoute = publicTransports.getFirstId(),
                        selectedIdPedestrianRoute = pedestrians.getFirstId(),
                        selectedIdCarRoute = cars.getFirstId(),
                        selectedIdTaxiRoute = taxi?.id ?: -1L,
                        publicTransportRoutes = publicTransports,
                        pedestrianRoutes = pedestrians,
                        carRoutes = cars,
                        taxiRoute = taxi
                    ),
                    selectedRouteType = getState().selectedRouteType
                ).publish()
                // Loading is marked AVAILABLE first. After a 300 ms pause, processShowRoutesOnMap
                // publishes ShowRoutes for the route currently selected in state.
                dispatch(RoutingMapStore.Result.UpdateLoadingState(ActionState.AVAILABLE))
                delay(timeMillis = 300L)
                processShowRoutesOnMap()
                // The info snackbar appears only when the route has intermediate stops, public
                // transport is the selected tab and the filtered public transport list is
                // non-empty.
                if (getState().routePoints.intermediatePoints.isNotEmpty()
                    && getState().selectedRouteType == RouteType.PUBLIC_TRANSPORT
                    && publicTransportRoutes.isNotEmpty()
                ) {
                    RoutingMapStore.Label.ShowPublicRoutesInfoSnackBar.publish()
                }
                // Reports errors from the freshly loaded state. The same check runs again after
                // each tab switch.
                sendErrorAnalyticsEvent()
            }
    }

    /**
     * The common error is checked first. If both checks are true, only onTransportRoutesError is
     * sent, and nothing is sent when neither holds.
     */
    private fun sendErrorAnalyticsEvent() {
        val state = getState()
        val analyticsEvent = when {
            state.isCommonError -> AnalyticsEvents.onTransportRoutesError
            state.isSelectedRouteTypeError -> AnalyticsEvents.onTransportRouteTypeError
            else -> null
        }
        analyticsEvent?.let(analyticsManager::sendAnalyticEvent)
    }

    /**
     * Any failure becomes an empty list, so a failing mode never cancels the other loaders running
     * in the same coroutineScope.
     */
    internal suspend fun loadCars(): List<TrafficRoute> = runCatching { getRoute(RouteType.CAR) }
        .getOrElse { emptyList() }

    internal suspend fun loadPedestrians(): List<TrafficRoute> = runCatching { getRoute(RouteType.PEDESTRIAN) }
        .getOrElse { emptyList() }

    // Keeps only public transport routes with more than one transfer entry
    internal suspend fun loadPublicTransports(): List<TrafficRoute> = runCatching {
        getRoute(RouteType.PUBLIC_TRANSPORT).filter { route ->
            route.route.publicTransportTransfers.entries.size > 1
        }
    }.getOrElse { emptyList() }

    /**
     * Turns the callback-based route request into a suspending call. If the start or end point is
     * missing, it resumes at once with an empty list and makes no request. Otherwise onResult
     * resumes with the list and onError rethrows the error, which the calling loader's runCatching
     * catches. Passing null as the second resume argument registers no cancellation handler.
     */
    private suspend fun getRoute(type: RouteType): List<TrafficRoute> = suspendCancellableCoroutine { continuation ->
        val routePoints = getState().routePoints
        val startPoint = routePoints.startPoint?.toSearchPoint()
        val endPoint = routePoints.endPoint?.toSearchPoint()
        if (startPoint == null || endPoint == null) {
            continuation.resume(emptyList(), null)
            return@suspendCancellableCoroutine
        }
        // Intermediate stops are passed in their stored order, so reordering points changes the
        // requested route.
        val points = routePoints.intermediatePoints.map(RoutePoint::toSearchPoint)
        val route = routeService.getTrafficRoute(startPoint, endPoint, points, type)
        route.onResult { result -> continuation.resume(result, null) }
        route.onError { error -> continuation.resumeWithException(error) }
    }

    /**
     * Returns null when either endpoint is missing, and null later suppresses the taxi route. With
     * intermediate stops, a value is built locally by getEmptyTaxiInfo and the repository is not
     * called. Only a direct trip queries the taxi repository.
     */
    internal suspend fun loadTaxiInfo(): TaxiInfo? {
        val routePoints = getState().routePoints
        val startPoint = routePoints.startPoint?.point ?: return null
        val endPoint = routePoints.endPoint?.point ?: return null
        return if (routePoints.intermediatePoints.isNotEmpty()) {
            getEmptyTaxiInfo(startPoint = startPoint, endPoint = endPoint)
        } else {
            yandexTaxiRepository.getTaxiInfo(startPoint = startPoint, endPoint = endPoint)
        }
    }

    override suspend fun executeIntent(
        intent: Intent,
        getState: () -> State
    ) {
        // Each branch tests the intent type in order, and intents that match no branch do nothing.
        // The last two branches only store values in the state flows; the debouncing happens in
        // the listeners started on Init.
        intent.apply {
            when {
                this is Intent.OnBackPressed -> {
                    RoutingMapStore.Label.Back.publish()
                }
                this is Intent.MapReady -> {
                    RoutingMapStore.Label.CheckLocationPermissions.publish()
                }
                this is Intent.LocationPermissionGranted -> {
                    processLocationPermissionGranted()
                }
                this is Intent.LocationPermissionDenied -> {
                    processLocationPermissionDenied()
                }
                this is Intent.OnRouteTypeTabClicked -> {
                    processRouteTypeClicked(newType = this.newType)
                }
                this is Intent.OnRouteSelected -> {
                    processRouteSelected(type = this.type, routeId = this.routeId)
                }
                this is Intent.OnRouteDetailsRequest -> {
                    processOpenRouteDetails()
                }
                this is Intent.OnChangePointsOrderRequest -> {
                    processChangePintsOrder()
                }
                this is Intent.OnChangePointsRequest -> {
                    processChangePoints(this.points)
                }
                this is Intent.OnTaxiRouteUpdated -> {
                    processUpdateTaxiRoute(this.route)
                }
                this is Intent.OnVisibleRectUpdated -> {
                    visibleRectStateFlow.update { this.visibleRect }
                }
                this is Intent.CameraPositionUpdated -> {
                    cameraPositionStateFlow.update { this.position }
                }
            }
        }
    }

    /**
     * Records the granted permission first, then reads the route id for the selected type. An id
     * other than -1 means a route was already chosen, so it is shown. With -1 the camera moves to
     * a saved or last known position instead.
     */
    private suspend fun processLocationPermissionGranted() {
        dispatch(RoutingMapStore.Result.UpdatePermissionState(isGranted = true))
        val state = getState()
        val type = state.selectedRouteType
        val routeId = when (type) {
            RouteType.PUBLIC_TRANSPORT -> state.selectedPublicTransportRouteId
            RouteType.PEDESTRIAN -> state.selectedPedestrianRouteId
            RouteType.CAR -> state.selectedCarRouteId
            RouteType.TAXI -> state.selectedTaxiRouteId
        }
        if (routeId != -1L) {
            RoutingMapStore.Label.ShowRoutes(type, routeId).publish()
        } else {
            moveToSaveCameraPosition()
        }
    }

    private suspend fun processLocationPermissionDenied() {
        RoutingMapStore.Label.Back.publish()
    }

    /**
     * Prefers the camera saved in app state unless it equals CameraPosition.EMPTY. Otherwise it
     * falls back to the last known location at zoom 15. If there is no last location either, no
     * label is published.
     */
    private suspend fun moveToSaveCameraPosition() {
        val position: CameraPosition = appStateSource.mapCamera?.let { CameraPosition.build(it) } ?: CameraPosition.EMPTY
        if (position != CameraPosition.EMPTY) {
            RoutingMapStore.Label.MoveCameraToPosition(position).publish()
        } else {
            locationService.getLastLocation()?.let { lastLocation ->
                RoutingMapStore.Label.MoveCameraToPosition(
                    position = CameraPosition(
                        point = lastLocation.toPoint(),
                        zoom = 15f
                    )
                )
            }?.publish()
        }
    }

    /**
     * Sends the tab analytics event, then resets the previously selected type back to its first
     * route, or to -1 when that list is missing or empty. A previous TAXI selection is left
     * unchanged. Only after that does the new type become selected; after 300 ms the routes are
     * redrawn.
     */
    private suspend fun processRouteTypeClicked(newType: RouteType) {
        val event = when (newType) {
            RouteType.PUBLIC_TRANSPORT -> AnalyticsEvents.onTransportRoutePublicSelectedOnBsh
            RouteType.PEDESTRIAN -> AnalyticsEvents.onTransportRoutePedestrianSelectedOnBsh
            RouteType.CAR -> AnalyticsEvents.onTransportRouteCarSelectedOnBsh
            RouteType.TAXI -> AnalyticsEvents.onTransportRouteTaxiSelectedOnBsh
        }
        analyticsManager.sendAnalyticEvent(event)
        when (getState().selectedRouteType) {
            RouteType.PUBLIC_TRANSPORT -> dispatch(RoutingMapStore.Result.RouteSelected(RouteType.PUBLIC_TRANSPORT, id = getState().publicTransportRoutes.getFirstId()))
            RouteType.PEDESTRIAN -> dispatch(RoutingMapStore.Result.RouteSelected(RouteType.PEDESTRIAN, id = getState().pedestrianRoutes.getFirstId()))
            RouteType.CAR -> dispatch(RoutingMapStore.Result.RouteSelected(RouteType.CAR, id = getState().carRoutes.getFirstId()))
            else -> Unit
        }
        dispatch(RoutingMapStore.Result.RouteTypeSelected(type = newType))
        delay(timeMillis = 300L)
        processShowRoutesOnMap()
        // orEmpty is needed because the public transport list in state can be null before any load
        // completes.
        if (getState().routePoints.intermediatePoints.isNotEmpty()
            && newType == RouteType.PUBLIC_TRANSPORT
            && getState().publicTransportRoutes.orEmpty().isNotEmpty()
        ) {
            RoutingMapStore.Label.ShowPublicRoutesInfoSnackBar.publish()
        }
        sendErrorAnalyticsEvent()
    }

    /**
     * The dispatch must come first so that processShowRoutesOnMap reads the new selection.
     */
    private suspend fun processRouteSelected(type: RouteType, routeId: Long) {
        dispatch(RoutingMapStore.Result.RouteSelected(type, routeId))
        processShowRoutesOnMap()
    }

    /**
     * Opens details only when a route with the selected id is found in that type's state list. A
     * missing list, an unmatched id or the TAXI type publishes nothing.
     */
    private suspend fun processOpenRouteDetails() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRouteDetailsClicked)
        val state = getState()
        when (state.selectedRouteType) {
            RouteType.PUBLIC_TRANSPORT -> {
                state.publicTransportRoutes?.firstOrNull { it.id == state.selectedPublicTransportRouteId }
                    ?.let {
                        RoutingMapStore.Label.OpenPublicTransportDetails(
                            routePoints = state.routePoints,
                            route = it
                        )
                    }?.publish()
            }
            RouteType.PEDESTRIAN -> {
                state.pedestrianRoutes?.firstOrNull { it.id == state.selectedPedestrianRouteId }
                    ?.let {
                        RoutingMapStore.Label.OpenPedestrianDetails(
                            routePoints = state.routePoints,
                            route = it
                        )
                    }?.publish()
            }
            RouteType.CAR -> {
                state.carRoutes?.firstOrNull { it.id == state.selectedCarRouteId }
                    ?.let {
                        RoutingMapStore.Label.OpenCarDetails(
                            routePoints = state.routePoints,
                            route = it
                        )
                    }?.publish()
            }
            else -> Unit
        }
    }

    /**
     * Forwards the current points and region to the reorder screen without changing state. The
     * reordered result comes back later through OnChangePointsRequest.
     */
    private suspend fun processChangePintsOrder() {
        val state = getState()
        RoutingMapStore.Label.OpenChangePointsOrder(
            routePoints = state.routePoints,
            regionId = state.regionId
        ).publish()
    }

    /**
     * The points must be dispatched before loadRoutes, because getRoute and loadTaxiInfo read
     * routePoints from state, not from this parameter.
     */
    private suspend fun processChangePoints(points: RoutePoints) {
        dispatch(RoutingMapStore.Result.UpdateRoutePoints(points))
        loadRoutes()
    }

    /**
     * Replaces the taxi route model only. The selection, map drawing and labels are left as they
     * are.
     */
    private suspend fun processUpdateTaxiRoute(route: TaxiRoute) {
        dispatch(RoutingMapStore.Result.TaxiRouteLoaded(route))
    }

    /**
     * Picks the selected id for the current type and publishes it even when it is -1, for example
     * when a mode has no routes.
     */
    private suspend fun processShowRoutesOnMap() {
        val state = getState()
        val type = state.selectedRouteType
        val routeId = when (type) {
            RouteType.PUBLIC_TRANSPORT -> state.selectedPublicTransportRouteId
            RouteType.PEDESTRIAN -> state.selectedPedestrianRouteId
            RouteType.CAR -> state.selectedCarRouteId
            RouteType.TAXI -> state.selectedTaxiRouteId
        }
        RoutingMapStore.Label.ShowRoutes(type, routeId).publish()
    }

    /**
     * Uses -1 as the no-route id. For example, both a null list and an empty list give -1, and a
     * list whose first route has id 7 gives 7.
     */
    private fun List<TransportRoute>?.getFirstId(): Long = this?.firstOrNull()?.id ?: -1L
}
