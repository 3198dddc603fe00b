/*
 * Builds the map store from the injected executor and a new reducer, starting from the state saved
 * under STORE_STATE if there is one, else a default State. It then registers that key, so the
 * store's current state is captured on save.
 */
package ru.renremex.gorodpay.features.map.domain.main

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

class MainMapStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: MainMapExecutor
) {

    fun create(): MainMapStore =
        MainMapStoreDelegate(
            store = storeFactory.create(
                name = this::class.java.name,
                initialState = stateKeeper.get(STORE_STATE) ?: initialState,
                bootstrapper = SimpleBootstrapper(MainMapStore.Action.Init),
                executorFactory = { executor },
                reducer = MainMapReducer()
            ), factory = this
        ).also(::registerStateKeeper)

    private fun registerStateKeeper(store: MainMapStore) {
        // The lambda reads state when a save happens, not at registration.
        stateKeeper.register(store, STORE_STATE) { state }
    }

    private companion object {
        const val STORE_STATE = "fragment_main_map_store_state"
        val initialState = MainMapStore.State()
    }
}
