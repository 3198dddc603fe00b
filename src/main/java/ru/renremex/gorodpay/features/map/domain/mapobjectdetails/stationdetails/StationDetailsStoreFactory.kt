/*
 * Builds the station details MVI store and ties its lifetime to a saved-state keeper. On creation
 * the store starts from a previously saved state when the keeper returns one; otherwise it starts
 * from the injected screen model. The returned wrapper delegates everything to the MVIKotlin store
 * except dispose, which also unregisters the keeper. The wrapper is registered with the keeper
 * right after it is built, so its state can be saved under the same key.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore.Intent
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore.Label
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore.State
import javax.inject.Inject

/**
 * The same key is used to read in create and to write in registerStateKeeper, so changing one
 * without the other loses restored state.
 */
private const val STORE_STATE = "fragment_station_details_store_state"

internal class StationDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: StationDetailsExecutor,
    private val initialModel: StationDetailsScreenModel
) {

    fun create(): StationDetailsStore {
        val store = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: State(
                station = initialModel.station,
                isFavorite = initialModel.isFavorite,
                isFromAddFavoriteOnMap = initialModel.isFromAddFavoriteOnMap,
                isFromChoosePointOnMap = initialModel.isFromChoosePointOnMap
            ),
            executorFactory = { executor },
            reducer = StationDetailsReducer()
        )
        return object : StationDetailsStore, Store<Intent, State, Label> by store {
            // Saved state is dropped together with the store
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    private fun registerStateKeeper(store: StationDetailsStore) {
        // The lambda maps the store to its current State, which is the value the keeper stores
        // under STORE_STATE.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
