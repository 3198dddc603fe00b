/*
 * Builds the route screen's store, restoring state saved under a fixed key or else seeding it from
 * the injected screen model's buy flag, route info and provider. The store starts with the Init
 * action, and it is wrapped so that disposing it also unregisters the state keeper. The wrapper is
 * registered with the keeper right after creation.
 */
package ru.renremex.gorodpay.trainticket.domain.route

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_route_store_state"

internal class RouteStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: RouteExecutor,
    private val initialModel: RouteScreenModel,
) {

    fun create(): RouteStore {
        // Saved state takes priority, so after a restore the screen model's values are ignored.
        val state = stateKeeper.get<RouteStore.State>(STORE_STATE)
            ?: RouteStore.State(
                initialModel.isBuyFlow,
                initialModel.routeInfo,
                initialModel.provider
            )

        val storeDelegate = storeFactory.create(
            javaClass.name,
            state,
            SimpleBootstrapper(RouteStore.Action.Init),
            { executor },
            RouteReducer()
        )

        return object :
            RouteStore,
            Store<RouteStore.Intent, RouteStore.State, RouteStore.Label> by storeDelegate {
            // Disposing the store also drops its saved state registration
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }
            .also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: RouteStore) {
        // The lambda runs on every save, so it yields the store's current state rather than the
        // state at creation.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
