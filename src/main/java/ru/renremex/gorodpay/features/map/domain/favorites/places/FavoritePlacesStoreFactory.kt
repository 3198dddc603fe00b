/*
 * Builds FavoritePlacesStore on MVIKotlin's StoreFactory, seeding it from saved state when some
 * exists. It then registers the store so its state is saved later. Disposing the store also
 * unregisters it from the keeper.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore.Intent
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore.Label
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore.State

private const val STORE_STATE = "fragment_favorite_places_store_state"

class FavoritePlacesStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: FavoritePlacesExecutor
) {

    fun create(): FavoritePlacesStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get<State>(key = STORE_STATE) ?: State(places = null),
            executorFactory = { executor },
            reducer = FavoritePlacesReducer()
        )
        val store = object : FavoritePlacesStore,
            Store<Intent, State, Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                // Unregistering here pairs with registerStateKeeper, so a disposed store is no
                // longer saved.
                stateKeeper.unregister()
            }
        }
        registerStateKeeper(store = store)
        return store
    }

    private fun registerStateKeeper(store: FavoritePlacesStore) {
        // The lambda reads the store's current state each time the keeper saves.
        stateKeeper.register(store, key = STORE_STATE) { state }
    }
}
