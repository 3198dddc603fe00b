/*
 * Builds the car route details store, taking its starting state from saved state when present and
 * from the screen arguments otherwise. The store is wrapped so that disposing it also removes the
 * state keeper registration. The wrapper is then registered so its current state is saved under
 * one fixed key.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore.State

/**
 * Shared by the saved state lookup and the registration, so both always use the same key.
 */
private const val STORE_STATE = "fragment_routing_car_details_store_state"

class RoutingCarDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: RoutingCarDetailsExecutor,
    private val initialModel: RoutingCarDetailsScreenModel
) {

    fun create(): RoutingCarDetailsStore {
        // The executor factory returns the single injected executor instead of building a new one.
        val store = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            executorFactory = { executor }
        )
        val wrappedStore =
            object : RoutingCarDetailsStore, Store<Intent, State, Label> by store {
                // The saved state registration lives as long as the store
                override fun dispose() {
                    store.dispose()
                    stateKeeper.unregister()
                }
            }
        registerStateKeeper(wrappedStore)
        return wrappedStore
    }

    private fun getInitialState(): State {
        // A saved State takes priority over initialModel, so after restoration the screen keeps
        // its stored route rather than the arguments.
        return stateKeeper.get(STORE_STATE)
            ?: State(
                routePoints = initialModel.routePoints,
                route = initialModel.route
            )
    }

    private fun registerStateKeeper(store: RoutingCarDetailsStore) {
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
