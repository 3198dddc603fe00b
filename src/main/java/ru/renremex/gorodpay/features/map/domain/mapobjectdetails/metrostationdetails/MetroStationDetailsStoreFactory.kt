/*
 * Builds the metro station details MVI store, seeding it from saved state when the state keeper
 * has some and otherwise from the injected screen model. The store is created through the generic
 * StoreFactory with the injected executor and a new reducer. It is then wrapped so that disposing
 * it also unregisters the state keeper. Right after creation it is registered with the keeper
 * under a fixed key, so its state can be saved and restored.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

internal class MetroStationDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: MetroStationDetailsExecutor,
    private val initialModel: MetroStationDetailsScreenModel
) {

    fun create(): MetroStationDetailsStore {
        // Saved state takes priority over the screen model, so a recreated screen keeps its
        // station, favorite flag and mode flags instead of resetting them.
        val oldState =
            stateKeeper.get<MetroStationDetailsStore.State>(STORE_STATE) ?: MetroStationDetailsStore.State(
                initialModel.metroStation,
                initialModel.isFavorite,
                initialModel.isFromAddFavoriteOnMap,
                initialModel.isFromChoosePointOnMap
            )

        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = oldState,
            executorFactory = { executor },
            reducer = MetroStationDetailsReducer()
        )

        return object : MetroStationDetailsStore,
            Store<MetroStationDetailsStore.Intent, MetroStationDetailsStore.State, MetroStationDetailsStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                // The keeper is unregistered only after the delegate is disposed, and only through
                // this wrapper, so disposing storeDelegate directly would leave the registration
                // in place.
                stateKeeper.unregister()
            }
        }.also {
            registerStateKeeper(store = it)
        }
    }

    private fun registerStateKeeper(store: MetroStationDetailsStore) {
        // The lambda is evaluated by the keeper when it saves, so it captures the state at that
        // moment rather than at registration.
        stateKeeper.register(store, STORE_STATE) {
            state
        }
    }
}

private const val STORE_STATE = "fragment_metro_station_details_store_state"
