/*
 * Builds the route details MVI store from a saved State when one exists under a fixed key, and
 * otherwise from the injected screen model. The store delegates to one made by StoreFactory with
 * RouteDetailsReducer. It is registered with the SavedStateKeeper so its current state is saved
 * under the same key, and disposing it also unregisters the keeper.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_route_details_store_state"

class RouteDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: RouteDetailsExecutor,
    private val initialModel: RouteDetailsScreenModel,
) {

    fun create(): RouteDetailsStore {
        // A saved State takes priority over initialModel, so a restored screen keeps its saved
        // flags instead of the model's.
        val storeState = stateKeeper.get(STORE_STATE) as RouteDetailsStore.State? ?: RouteDetailsStore.State(
            route = initialModel.route,
            isFavorite = initialModel.isFavorite,
            isFromAddFavoriteOnMap = initialModel.isFromAddFavoriteOnMap,
            isFromChoosePointOnMap = initialModel.isFromChoosePointOnMap,
        )
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = storeState,
            executorFactory = { executor },
            reducer = RouteDetailsReducer()
        )
        val store = object : RouteDetailsStore, Store<RouteDetailsStore.Intent, RouteDetailsStore.State, RouteDetailsStore.Label> by storeDelegate {
            // Unregistering here stops the keeper from saving this store's state after it is
            // disposed.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }

        registerStateKeeper(store)

        return store
    }

    private fun registerStateKeeper(store: RouteDetailsStore) {
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
