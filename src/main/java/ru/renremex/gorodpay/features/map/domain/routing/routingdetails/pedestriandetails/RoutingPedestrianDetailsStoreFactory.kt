/*
 * Builds the pedestrian details store. Its state comes from a saved snapshot if one exists,
 * otherwise from the injected screen model, and the store is registered with SavedStateKeeper
 * under one fixed key. The injected executor supplies all behavior, and the factory only adds
 * state saving and teardown around it.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

private const val STORE_STATE = "fragment_routing_pedestrian_details_store_state"

class RoutingPedestrianDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: RoutingPedestrianDetailsExecutor,
    private val initialModel: RoutingPedestrianDetailsScreenModel
) {

    fun create(): RoutingPedestrianDetailsStore {

        val store = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            executorFactory = { executor }
        )

        // Delegates every call to the built store but overrides dispose so it also unregisters
        // from the state keeper, matching the registration made in create.
        val wrappedStore = object : RoutingPedestrianDetailsStore, Store<RoutingPedestrianDetailsStore.Intent, RoutingPedestrianDetailsStore.State, RoutingPedestrianDetailsStore.Label> by store{
            override fun dispose() {
                store.dispose()

                stateKeeper.unregister()
            }
        }

        registerStateKeeper(wrappedStore)

        return wrappedStore
    }


    private fun getInitialState(): RoutingPedestrianDetailsStore.State {
        // A saved snapshot takes priority over the injected model, so a restored screen keeps its
        // previous route.
        return stateKeeper.get(STORE_STATE)
            ?: RoutingPedestrianDetailsStore.State(
                initialModel.routePoints, initialModel.route)
    }

    private fun registerStateKeeper(store: RoutingPedestrianDetailsStore) {
        // The lambda reads the store's current state each time the keeper saves, not the state at
        // registration.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
