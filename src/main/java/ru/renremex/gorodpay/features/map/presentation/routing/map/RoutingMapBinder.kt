/*
 * Connects RoutingMapStore to RoutingMapView. View events go into the store as intents, store
 * states become view models, and store labels are handled here. Labels that need navigation drive
 * the fragment router on the routing map child tag, and a logout label goes to the features
 * mediator. Labels the view must act on itself are sent as UiLabel values through labelSubject.
 * BaseBinder receives the store and dispatchers and pulls the three flows through modelFlow,
 * labelFlow and intentFlow.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore.State
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.PublicTransportRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.Routes
import ru.renremex.gorodpay.features.map.presentation.changeRoutePointsScreen
import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapView.UiLabel
import ru.renremex.gorodpay.features.map.presentation.routingCarDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.routingMapDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.routingPedestrianDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.routingPublicTransportDetailsScreen
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * The router is the one qualified for RoutingMapFragment, which matches the router bound in
 * RoutingMapComponentBuilder. Store and dispatchers are not kept as fields here. They go to
 * BaseBinder, and stateToModel also reads dispatchers while it initializes.
 */
class RoutingMapBinder @Inject constructor(
    @FragmentRouter(RoutingMapFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: RoutingMapStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, RoutingMapView.Model, RoutingMapView>(store, dispatchers) {

    /**
     * Carries the labels the view must handle itself: snack bars, permission checks, camera moves,
     * route updates and dialogs. In this class, only handleLabel pushes into it.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * Builds the view model on the Default dispatcher, so the mapping runs off the collector's
     * thread. Model fields are read straight from State, and isPermissionGranted fills two of
     * them.
     */
    private val stateToModel: suspend (State) -> RoutingMapView.Model = {
        withContext(dispatchers.default) {
            with(it) {
                RoutingMapView.Model(
                    isPermissionGranted,
                    loadingState,
                    isPermissionGranted,
                )
            }
        }
    }

    /**
     * mapLatest cancels a mapping that is still running when a newer state arrives, so a slow
     * mapping never emits a model for a state that has already been replaced.
     */
    override fun modelFlow() = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    /**
     * The view's events are passed through as intents without any mapping.
     */
    override fun intentFlow(view: RoutingMapView): Flow<Intent> = view.events

    /**
     * Each label leads to one of three outcomes: router navigation, a features mediator call, or a
     * UiLabel pushed to labelSubject for the view.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> {
                // Leaves through the fragment's own router, not the child chain.
                router.exit()
            }
            is Label.Logout -> {
                featuresMediator.logout(label.phone)
            }
            is Label.ShowPopup -> {
                showDialog(label.model)
            }
            is Label.ShowPublicRoutesInfoSnackBar -> {
                labelSubject.onNext(UiLabel.ShowPublicRoutesInfoSnackBar)
            }
            is Label.CheckLocationPermissions -> {
                labelSubject.onNext(UiLabel.CheckLocationPermissions)
            }
            is Label.MoveCameraToPosition -> {
                labelSubject.onNext(UiLabel.MoveCameraToPosition(label.position))
            }
            is Label.UpdateMapRoutes -> {
                labelSubject.onNext(UiLabel.UpdateMapRoutes(label.routes))
            }
            is Label.OpenRoutesDetails -> {
                // Starts a new chain on the child router with the overview of all routes. The
                // single-route screens below are pushed onto the same child tag with navigateTo.
                openRoutesDetails(label.routePoints, label.routes, label.selectedRouteType)
            }
            is Label.ShowRoutes -> {
                // The view gets this label under a different name, ShowRoutesOnMap, together with
                // the route type and the selected car route id.
                labelSubject.onNext(
                    UiLabel.ShowRoutesOnMap(
                        label.routeType,
                        label.selectedCarRouteId,
                    ),
                )
            }
            is Label.OpenPublicTransportDetails -> {
                openPublicTransportDetails(label.routePoints, label.route)
            }
            is Label.OpenPedestrianDetails -> {
                openPedestrianDetails(label.routePoints, label.route)
            }
            is Label.OpenCarDetails -> {
                openCarDetails(label.routePoints, label.route)
            }
            is Label.OpenChangePointsOrder -> {
                openChangePointsOrder(
                    label.routePoints,
                    label.regionId,
                )
            }
        }
    }

    private fun openRoutesDetails(
        routePoints: RoutePoints,
        routes: Routes,
        selectedRouteType: RouteType,
    ) {
        router.newChain(
            ROUTING_MAP_CHILD_ROUTER_TAG,
            routingMapDetailsScreen(
                routePoints = routePoints,
                routes = routes,
                selectedRouteType = selectedRouteType,
            ),
        )
    }

    private fun openPublicTransportDetails(
        routePoints: RoutePoints,
        route: PublicTransportRoute,
    ) {
        // This uses the same child tag as the details chain, so the screen stays within the
        // routing map's child navigation.
        router.navigateTo(
            ROUTING_MAP_CHILD_ROUTER_TAG,
            routingPublicTransportDetailsScreen(
                routePoints = routePoints,
                route = route,
            ),
        )
    }

    private fun openPedestrianDetails(
        routePoints: RoutePoints,
        route: PedestrianRoute,
    ) {
        router.navigateTo(
            ROUTING_MAP_CHILD_ROUTER_TAG,
            routingPedestrianDetailsScreen(
                routePoints = routePoints,
                route = route,
            ),
        )
    }

    private fun openCarDetails(
        routePoints: RoutePoints,
        route: CarRoute,
    ) {
        router.navigateTo(
            ROUTING_MAP_CHILD_ROUTER_TAG,
            routingCarDetailsScreen(
                routePoints = routePoints,
                route = route,
            ),
        )
    }

    private fun openChangePointsOrder(
        routePoints: RoutePoints,
        regionId: String?,
    ) {
        router.navigateTo(
            ROUTING_MAP_CHILD_ROUTER_TAG,
            changeRoutePointsScreen(
                routePoints,
                regionId,
            ),
        )
    }

    /**
     * The dialog is not shown here. The view receives a request code and a factory lambda.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            },
        )
    }
}
