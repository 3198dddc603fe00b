/*
 * Builds the MVIKotlin store for the public transport route details screen, starting from the
 * state saved under STORE_STATE when one exists and otherwise from the injected screen model. The
 * returned store delegates everything to the internal store. It is registered with the state
 * keeper so its state gets saved, and it unregisters that keeper when disposed.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_routing_public_transport_details_store_state"

class RoutingPublicTransportDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: RoutingPublicTransportDetailsExecutor,
    private val initialModel: RoutingPublicTransportDetailsScreenModel,
) {
    fun create(): RoutingPublicTransportDetailsStore {
        // The executor factory hands back the same injected executor instance rather than building
        // a new one.
        val internalStore = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            executorFactory = { executor }
        )

        val store = object : RoutingPublicTransportDetailsStore,
            Store<RoutingPublicTransportDetailsStore.Intent, RoutingPublicTransportDetailsStore.State, RoutingPublicTransportDetailsStore.Label> by internalStore {

            // The saved state is no longer tracked once the store is disposed
            override fun dispose() {
                internalStore.dispose()
                stateKeeper.unregister()
            }
        }

        // Registration comes after the initial state has been read. The getState lambda reads the
        // store's current state each time a snapshot is taken.
        registerStateKeeper(store)

        return store
    }

    private fun getInitialState(): RoutingPublicTransportDetailsStore.State {
        val savedState =
            stateKeeper.get<RoutingPublicTransportDetailsStore.State>(key = STORE_STATE)
        // A saved state takes priority over the injected model, so a recreated screen resumes with
        // its earlier route and points.
        return savedState
            ?: RoutingPublicTransportDetailsStore.State(
                route = initialModel.route,
                routePoints = initialModel.routePoints
            )
    }

    private fun registerStateKeeper(store: RoutingPublicTransportDetailsStore) {
        stateKeeper.register(store = store, key = STORE_STATE, stateProvider = { state })
    }
}
