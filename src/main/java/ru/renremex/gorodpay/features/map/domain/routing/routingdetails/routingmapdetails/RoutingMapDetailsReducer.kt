/*
 * Applies store results to state as immutable copies. A route type change switches the selected
 * type, a route selection records an id under its type, and a taxi update replaces the taxi route.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails

import com.arkivanov.mvikotlin.core.store.Reducer

import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.Result
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.State

class RoutingMapDetailsReducer: Reducer<State, Result> {
    override fun State.reduce(result: Result): State {
        return when (result) {
            is Result.RouteTypeChanged -> {
                this.copy(selectedRouteType = result.type)
            }
            is Result.RouteSelected -> {
                // All four RouteType values are listed with no else branch, so adding a value
                // stops compilation until it is handled here. For example, RouteSelected(TAXI, id)
                // changes only taxiRouteId.
                when (result.type) {
                    RouteType.PUBLIC_TRANSPORT -> this.copy(selectedPublicTransportRouteId = result.id)
                    RouteType.PEDESTRIAN -> this.copy(selectedPedestrianRouteId = result.id)
                    RouteType.CAR -> this.copy(selectedCarRouteId = result.id)
                    RouteType.TAXI -> this.copy(selectedTaxiRouteId = result.id)
                }
            }
            is Result.UpdateTaxiRoute -> {
                this.copy(taxiRoute = result.route)
            }
        }
    }
}
