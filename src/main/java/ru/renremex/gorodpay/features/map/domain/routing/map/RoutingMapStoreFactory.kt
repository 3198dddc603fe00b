/*
 * Builds the routing-map store on MVIKotlin and ties it to saved-state persistence. The initial
 * State is read from the state keeper, or built from the injected screen model when nothing was
 * saved. The bootstrapper then sends Action.Init to the injected executor, and its results pass
 * through RoutingMapReducer. The returned store delegates everything to the created store except
 * dispose, which also unregisters the keeper.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore.Action
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore.State

/**
 * The read in create and the registration share this key, so restoring only works while both use
 * the same value.
 */
private const val STORE_STATE = "fragment_routing_map_store_state"

internal class RoutingMapStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: RoutingMapExecutor,
    private val initialModel: RoutingMapScreenModel,
) {
    fun create(): RoutingMapStore {
        val storeDelegate = storeFactory.create(
            name = this.javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: State(
                routePoints = initialModel.routePoints,
                selectedRouteType = initialModel.selectedRouteType,
                regionId = initialModel.regionId,
            ),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = RoutingMapReducer(),
        )
        val store = object : RoutingMapStore, Store<Intent, State, Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }

        // This runs after the wrapper exists, because the keeper is handed this store to read its
        // current state from.
        registerStateKeeper(store)

        return store
    }

    private fun registerStateKeeper(store: RoutingMapStore) {
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
