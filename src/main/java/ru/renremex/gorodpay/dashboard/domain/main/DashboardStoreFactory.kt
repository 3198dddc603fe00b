/*
 * Builds the dashboard MVIKotlin store and ties it to a saved-state keeper. create() restores
 * State from the keeper, or starts from a fresh State, and fires Action.Init once through the
 * bootstrapper. Intents then go through the injected executor and DashboardReducer. The returned
 * store is registered with the keeper right after it is built and unregisters itself when
 * disposed.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Action
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Intent
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.State

import javax.inject.Inject

/**
 * Used both to read the restored state and to register the state supplier, so the two must match.
 */
private const val DASHBOARD_STORE_STATE = "dashboard_store_state"

internal class DashboardStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: DashboardExecutor
    ) {
    /**
     * Every call builds a new store, but the executor factory lambda hands each one the same
     * injected executor instance.
     */
    fun create(): DashboardStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(DASHBOARD_STORE_STATE) ?: State(),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = DashboardReducer()
        )
        // Delegation forwards every Store call to storeDelegate while letting dispose be extended.
        return object : DashboardStore, Store<Intent, State, Label> by storeDelegate {

            override fun dispose() {
                storeDelegate.dispose()
                // Pairs with the registration made in create, after the underlying store is
                // disposed.
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: DashboardStore) {
        // The lambda reads the store's state when the keeper calls it, not at registration time.
        stateKeeper.register(store, DASHBOARD_STORE_STATE) { state }
    }
}
