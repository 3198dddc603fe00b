/*
 * Builds the add-favourite-route store, starting from the saved State when one exists and from an
 * empty one otherwise. The returned wrapper hands every call to the MVIKotlin store, but its
 * dispose also unregisters the state keeper, so saving stops when the store is gone.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

private const val STORE_STATE = "fragment_add_favorite_route_store_state"

class AddFavoriteRouteStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: AddFavoriteRouteExecutor
) {

    fun create(): AddFavoriteRouteStore {
        val store = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(STORE_STATE) ?: AddFavoriteRouteStore.State(),
            bootstrapper = SimpleBootstrapper(AddFavoriteRouteStore.Action.Init),
            executorFactory = { executor },
            reducer = AddFavoriteRouteReducer()
        )
        return object : AddFavoriteRouteStore,
            Store<AddFavoriteRouteStore.Intent, AddFavoriteRouteStore.State, AddFavoriteRouteStore.Label> by store {
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.apply { registerStateKeeper(this) }
    }

    private fun registerStateKeeper(
        store: AddFavoriteRouteStore
    ) {
        // The lambda reads state when the keeper saves, so the snapshot is the state current at
        // that moment.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
