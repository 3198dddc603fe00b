/*
 * Builds the code-entry store with the injected executor, a fresh reducer and a bootstrapper that
 * sends Init. The initial state is restored from the saved-state keeper. The returned wrapper ties
 * disposal to unregistering the keeper and is registered with the keeper as soon as it is built.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

/**
 * The same key is used to read and to register state, so renaming it loses any previously saved
 * state.
 */
private const val STORE_STATE = "fragment_entering_code_store_state"

class EnteringCodeStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: EnteringCodeExecutor,
) {
    fun create(): EnteringCodeStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(STORE_STATE) ?: EnteringCodeStore.State(),
            bootstrapper = SimpleBootstrapper(EnteringCodeStore.Action.Init),
            executorFactory = { executor },
            reducer = EnteringCodeReducer()
        )
        return object : EnteringCodeStore, Store<EnteringCodeStore.Intent, EnteringCodeStore.State, EnteringCodeStore.Label>
        by storeDelegate {
            // The delegate knows nothing of the keeper registration made in create, so disposal
            // must undo it here.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    private fun registerStateKeeper(store: EnteringCodeStore) {
        // The lambda runs when a snapshot is taken, so it saves the store's state at that moment,
        // not at registration time.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
