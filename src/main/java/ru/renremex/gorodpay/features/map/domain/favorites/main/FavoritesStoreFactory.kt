/*
 * Builds the favorites store from the injected store factory, executor and a new reducer, and ties
 * it to a saved state keeper so its state survives recreation. The state is restored under
 * STORE_STATE when it is present. The keeper is registered right after creation and unregistered
 * on dispose.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_favourites_store_state"

class FavoritesStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: FavoritesExecutor,
    private val initialModel: FavoritesScreenModel,
) {

    fun create(): FavoritesStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(STORE_STATE) ?: FavoritesStore.State(initialModel.regionId),
            bootstrapper = SimpleBootstrapper(FavoritesStore.Action.Init),
            executorFactory = { executor },
            reducer = FavoritesReducer(),
        )
        // The wrapper delegates the whole Store interface to the created store and overrides only
        // dispose.
        return object :
            FavoritesStore,
            Store<FavoritesStore.Intent, FavoritesStore.State, FavoritesStore.Label> by storeDelegate {

            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }

        }.also { registerStateKeeper(it) }
    }

    private fun registerStateKeeper(store: FavoritesStore) {
        // The lambda reads the store's current state each time the keeper saves.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
