/*
 * Builds the favorite-transport MVIKotlin store, starting from any state saved under STORE_STATE.
 * It also registers a lambda with the state keeper that hands over the store's current state under
 * that key. Disposing the store also unregisters it from the keeper.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.transport

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_favorite_transport_store_state"

class FavoriteTransportStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: FavoriteTransportExecutor
) {
    fun create(): FavoriteTransportStore {
        // Falls back to a default State when get returns null for STORE_STATE. The executor lambda
        // returns the same injected instance on every call.
        val storeDelegate = storeFactory.create(
            name = this@FavoriteTransportStoreFactory.javaClass.name,
            initialState = stateKeeper
                .get(STORE_STATE) ?: FavoriteTransportStore.State(),
            executorFactory = { executor },
            reducer = FavoriteTransportReducer()
        )
        val store = object : FavoriteTransportStore,
            Store<FavoriteTransportStore.Intent, FavoriteTransportStore.State, FavoriteTransportStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                // Ends state saving once the store is disposed.
                stateKeeper.unregister()
            }
        }
        registerStateKeeper(store)

        return store
    }

    private fun registerStateKeeper(store: FavoriteTransportStore) {
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
