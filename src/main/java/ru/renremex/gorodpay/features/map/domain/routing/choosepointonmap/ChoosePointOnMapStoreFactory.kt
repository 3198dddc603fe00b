/*
 * Builds the choose-point-on-map store. It restores state saved under a fixed key, or starts from
 * a default state. The bootstrapper dispatches Init once on start. The store is registered for
 * state saving, and disposing it also unregisters the keeper.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_choose_point_on_map_store_state"

class ChoosePointOnMapStoreFactory @Inject internal constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: ChoosePointOnMapExecutor,
) {
    fun create(): ChoosePointOnMapStore {
        // The executor factory lambda returns the same injected executor each time and does not
        // build a new one.
        val storeDelegate = storeFactory.create(
            name = this@ChoosePointOnMapStoreFactory.javaClass.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(ChoosePointOnMapStore.Action.Init),
            executorFactory = { executor },
            reducer = ChoosePointOnMapReducer(),
        )
        return object : ChoosePointOnMapStore,
            Store<ChoosePointOnMapStore.Intent, ChoosePointOnMapStore.State, ChoosePointOnMapStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also {
            // Registration runs after the store object exists because the supplier passed to the
            // keeper reads that store's current state when saving.
            registerStateKeeper(it)
        }
    }

    private fun getInitialState(): ChoosePointOnMapStore.State =
        stateKeeper.get(STORE_STATE) ?: ChoosePointOnMapStore.State()

    private fun registerStateKeeper(store: ChoosePointOnMapStore) {
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
