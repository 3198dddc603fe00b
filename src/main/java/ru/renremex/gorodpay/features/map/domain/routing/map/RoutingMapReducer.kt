/*
 * Folds each store Result into a new routing-map State. Every branch copies the current State and
 * replaces only the fields that the Result carries, leaving all other fields untouched. Loaded
 * routes, per-type selections, the active route type, and the loading, error, permission,
 * visible-area, camera and route-point values each have their own Result.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.features.map.domain.dto.RouteType

internal class RoutingMapReducer : Reducer<RoutingMapStore.State, RoutingMapStore.Result> {
    /**
     * This is a pure function of State and Result. The when has no else branch, so every new
     * Result subtype needs its own branch here to compile.
     */
    override fun RoutingMapStore.State.reduce(
        result: RoutingMapStore.Result,
    ): RoutingMapStore.State =
        when (result) {
            is RoutingMapStore.Result.PublicTransportRoutesLoaded -> copy(
                publicTransportRoutes = result.routes
            )
            is RoutingMapStore.Result.PedestrianRoutesLoaded -> copy(
                pedestrianRoutes = result.routes
            )
            is RoutingMapStore.Result.CarRoutesLoaded -> copy(carRoutes = result.routes)
            is RoutingMapStore.Result.TaxiRouteLoaded -> copy(taxiRoute = result.route)
            is RoutingMapStore.Result.RouteSelected -> when (result.type) {
                // The chosen id is kept separately for each route type, so picking a car route
                // leaves the other types' selected indices as they were. The id is stored as
                // given, with no range check against the loaded routes.
                RouteType.PUBLIC_TRANSPORT -> copy(
                    selectedPublicTransportRouteId = result.id
                )
                RouteType.PEDESTRIAN -> copy(selectedPedestrianRouteId = result.id)
                RouteType.CAR -> copy(selectedCarRouteId = result.id)
                RouteType.TAXI -> copy(selectedTaxiRouteId = result.id)
            }
            is RoutingMapStore.Result.RouteTypeSelected -> copy(
                selectedRouteType = result.type,
            )
            is RoutingMapStore.Result.UpdateLoadingState -> copy(
                loadingState = result.state
            )
            is RoutingMapStore.Result.UpdateErrorState -> copy(
                errorState = result.errorState
            )
            is RoutingMapStore.Result.UpdatePermissionState -> copy(
                isPermissionGranted = result.isGranted
            )
            is RoutingMapStore.Result.UpdateVisibleBox -> copy(
                currentVisibleBox = result.rect
            )
            is RoutingMapStore.Result.UpdateCameraPosition -> copy(
                cameraPosition = result.position
            )
            is RoutingMapStore.Result.UpdateRoutePoints -> copy(
                routePoints = result.points
            )
        }
}
