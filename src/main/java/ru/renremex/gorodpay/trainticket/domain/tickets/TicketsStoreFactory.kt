/*
 * Builds the tickets MVI store, starting from a State saved in the state keeper under STORE_STATE,
 * or from a default State if none is saved. After creation, the store's state getter is registered
 * with the keeper under the same key. Disposing the store both stops it and unregisters it from
 * the keeper.
 */
package ru.renremex.gorodpay.trainticket.domain.tickets

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore.Action
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore.Intent
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore.Label
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore.State
import javax.inject.Inject

/**
 * Key shared by the initial-state read and the saver registration, so both always address the same
 * saved entry.
 */
private const val STORE_STATE = "fragment_tickets_store_state"

/**
 * [StoreFactory] Хранилища состояния и действий для компонента
 * галереи билетов.
 */
internal class TicketsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: TicketsExecutor
) {

    /**
     * Фабрика Store.
     */
    fun create(): TicketsStore {

        // The bootstrapper dispatches Action.Init once, and the executor factory returns the same
        // injected executor on every call.
        val store = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: State(),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = TicketsReducer()
        )

        return object : TicketsStore,
            Store<Intent, State, Label> by store {

            // Overridden so that disposal also detaches the keeper; delegation alone would only
            // stop the store.
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.apply {
            registerStateKeeper(this)
        }
    }

    private fun registerStateKeeper(
        store: TicketsStore
    ) {
        // The lambda reads the store's current state each time it is invoked, rather than
        // capturing the state at registration.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
