/*
 * Builds the MVIKotlin store for the add-favorite-on-map screen, starting from saved state when
 * there is any and otherwise from the injected screen model. The returned store passes every call
 * to the built store, except that dispose also unregisters from the SavedStateKeeper. It is
 * registered with the keeper right after creation, so its state can be saved under STORE_STATE.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_add_favorite_on_map_store_state"

internal class AddFavoriteOnMapStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: AddFavoriteOnMapExecutor,
    private val initialModel: AddFavoriteOnMapScreenModel
){

    /**
     * Create the store.
     *
     * @return the store.
     */
    fun create() : AddFavoriteOnMapStore{
        // State saved under STORE_STATE takes precedence. Only when there is none does the
        // favorite type come from initialModel, and the bootstrapper then sends Init.
        val store = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(STORE_STATE) ?: AddFavoriteOnMapStore.State(
                favoriteType = initialModel.favoriteType
            ),
            bootstrapper = SimpleBootstrapper(AddFavoriteOnMapStore.Action.Init),
            executorFactory = { executor },
            reducer = AddFavoriteOnMapReducer()
        )

        return object :
            AddFavoriteOnMapStore,
            com.arkivanov.mvikotlin.core.store.Store<AddFavoriteOnMapStore.Intent, AddFavoriteOnMapStore.State, AddFavoriteOnMapStore.Label> by store {
            // Unregistering here stops the keeper from saving the state of a disposed store.
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    /**
     * The lambda reads the store's state only when the keeper saves it, not when it registers.
     */
    private fun registerStateKeeper(store: AddFavoriteOnMapStore) = stateKeeper.register(store, STORE_STATE) { state }
}
