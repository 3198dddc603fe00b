/*
 * Creates the station search store by restoring state saved under a fixed key or building it from
 * the screen model. The store starts with the Init action, and the executor is supplied through a
 * factory lambda. The store is wrapped so that disposing it also unregisters the state keeper, and
 * the wrapper is registered right after creation.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_search_station_store_state"

internal class SearchStationStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: SearchStationExecutor,
    private val initialModel: SearchStationScreenModel,
) {

    fun create(): SearchStationStore {
        // Saved state takes priority over the screen model; otherwise a missing station or a null
        // name gives empty search text.
        val state = stateKeeper.get<SearchStationStore.State>(STORE_STATE)
            ?: SearchStationStore.State(
                initialModel.searchStation.station?.name.orEmpty(),
                initialModel.searchStation.type
            )

        val storeDelegate = storeFactory.create(
            javaClass.name,
            state,
            SimpleBootstrapper(SearchStationStore.Action.Init),
            { executor },
            SearchStationReducer()
        )

        return object :
            SearchStationStore,
            Store<SearchStationStore.Intent, SearchStationStore.State, SearchStationStore.Label> by storeDelegate {
            // Disposing the store also drops its saved state registration
            override fun dispose() {
                // The delegate is disposed first, and the keeper registration is then dropped.
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: SearchStationStore) {
        // The lambda runs on each save, so the keeper stores the latest search text, type and
        // loading sub-states.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
