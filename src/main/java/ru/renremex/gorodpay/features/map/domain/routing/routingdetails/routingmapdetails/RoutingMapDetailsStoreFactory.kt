/*
 * Builds the MVIKotlin store for the route map details screen and ties it to saved-state
 * persistence. The initial state is the one restored by the state keeper if present; otherwise it
 * is built from the injected screen model. The executor and reducer then drive all changes. The
 * returned store wraps the delegate so that disposing it also unregisters the keeper, and create
 * registers the keeper right after building.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.Result
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.State

/**
 * Key under which state is saved and restored; get and register must use the same key.
 */
private const val STORE_STATE = "fragment_routing_map_details_store_state"

class RoutingMapDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: RoutingMapDetailsExecutor,
    private val initialModel: RoutingMapDetailsScreenModel
) {

    fun create(): RoutingMapDetailsStore {

        // The executor factory always returns the same injected executor instance, not a new one
        // per call.
        val storeDelegate = storeFactory.create<Intent, _, Result, State,  Label>(
            name = this::class.java.name,
            initialState = stateKeeper.get(STORE_STATE) ?: State(
                routePoints = initialModel.routePoints,
                publicTransportRoutes = initialModel.routes.publicTransportRoutes,
                pedestrianRoutes = initialModel.routes.pedestrianRoutes,
                carRoutes = initialModel.routes.carRoutes,
                taxiRoute = initialModel.routes.taxiRoute,
                selectedRouteType = initialModel.selectedRouteType,
                selectedPublicTransportRouteId = initialModel.routes.selectedIdPublicTransportRoute,
                selectedPedestrianRouteId = initialModel.routes.selectedIdPedestrianRoute,
                selectedCarRouteId = initialModel.routes.selectedIdCarRoute,
                selectedTaxiRouteId = initialModel.routes.selectedIdTaxiRoute
            ),
            executorFactory = { executor },
            reducer = RoutingMapDetailsReducer()
        )

        val store = object : RoutingMapDetailsStore, Store<Intent, State, Label> by storeDelegate {
            // Releases the delegate store first and then unregisters the state keeper, so the
            // registration does not outlive the store.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }

        registerStateKeeper(store)

        return store
    }

    private fun registerStateKeeper(store: RoutingMapDetailsStore) {
        // The lambda reads the store's current state each time the keeper asks for it.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
