/*
 * Builds the ticket-details MVI store, starting from saved state when present and otherwise from a
 * default State. It is bootstrapped with Action.Init and uses the injected executor and a new
 * reducer. The store is then wrapped so that disposing it also unregisters the state keeper. The
 * wrapper is registered last so its state is saved under the key it was read from.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.Action
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.Intent
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.Label
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.State

/**
 * The same key is used for the read in create and for registration, so both must stay equal.
 */
private const val STORE_STATE = "fragment_ticket_details_store_state"

class TicketDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: TicketDetailsExecutor
) {

    fun create(): TicketDetailsStore {
        val store: Store<Intent, State, Label> = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: State(),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = TicketDetailsReducer()
        )
        val ticketDetailsStore = object : TicketDetailsStore, Store<Intent, State, Label> by store {
            // Saved state is no longer tracked once the store is gone.
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }
        registerStateKeeper(ticketDetailsStore)
        return ticketDetailsStore
    }

    private fun registerStateKeeper(store: TicketDetailsStore) {
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
