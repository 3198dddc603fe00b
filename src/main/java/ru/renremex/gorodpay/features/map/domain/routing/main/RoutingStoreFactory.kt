/*
 * Builds the routing store from the executor and reducer, restoring state saved under one key or
 * else seeding it from the screen model. The returned store delegates to the MVIKotlin store and,
 * on dispose, also unregisters the state keeper that was registered right after creation.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

import ru.renremex.gorodpay.features.map.domain.dto.toRoutePointsList
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore.State

internal class RoutingStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: RoutingExecutor,
    private val initialModel: RoutingScreenModel
) {

    fun create(): RoutingStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(RoutingStore.Action.Init),
            executorFactory = {
                executor
            },
            reducer = RoutingReducer(),
        )
        return object :
            RoutingStore,
            Store<RoutingStore.Intent, RoutingStore.State, RoutingStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    private fun getInitialState(): State {
        // A saved state takes precedence, so initialModel is used only when nothing was stored
        // under the key.
        val state = stateKeeper.get<State>(STORE_STATE)
        return state ?: State(
            routePointsList = initialModel.routePoints.toRoutePointsList(),
            regionId = initialModel.regionId
        )
    }

    private fun registerStateKeeper(store: RoutingStore) = stateKeeper.register(
        store = store,
        key = STORE_STATE,
        stateProvider = { state })

}

private const val STORE_STATE = "fragment_routing_store_state"
