/*
 * Builds the train ticket store, restoring its State from the saved-state keeper when one was
 * saved and registering it so its state can be saved again. The returned store delegates
 * everything to the built one, and its dispose also unregisters from the keeper.
 */
package ru.renremex.gorodpay.trainticket.domain.main

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "train_ticket_store_state"

class TrainTicketStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: TrainTicketExecutor
) {

    fun create(): TrainTicketStore {
        val store = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: TrainTicketStore.State(),
            bootstrapper = SimpleBootstrapper(TrainTicketStore.Action.Init),
            executorFactory = { executor },
            reducer = TrainTicketReducer()
        )

        return object : TrainTicketStore, Store<TrainTicketStore.Intent, TrainTicketStore.State, TrainTicketStore.Label> by store {
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    private fun registerStateKeeper(store: TrainTicketStore) {
        // The lambda reads the store's current state each time the keeper saves, not a snapshot
        // taken at registration.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
