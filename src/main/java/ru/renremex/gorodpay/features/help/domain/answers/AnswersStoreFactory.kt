/*
 * Builds the answers store with MVIKotlin and restores its initial state from the saved-state
 * keeper when one was saved. create wraps the store in a delegate so that registering it with the
 * keeper lasts exactly as long as the store does. The store is registered under one shared key
 * right after it is built, and dispose unregisters it after disposing the delegate.
 */
package ru.renremex.gorodpay.features.help.domain.answers

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val ANSWERS_STORE_STATE = "answers_store_state"

class AnswersStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: AnswersExecutor
) {
    fun create(): AnswersStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(ANSWERS_STORE_STATE) ?: AnswersStore.State,
            executorFactory = { executor },
        )
        return object : AnswersStore, Store<AnswersStore.Intent, AnswersStore.State, AnswersStore.Label> by storeDelegate {
            // Disposing the store also drops its saved-state registration
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    private fun registerStateKeeper(store: AnswersStore) {
        // The lambda hands the keeper the store's current state to save under the same key that
        // create reads it back from.
        stateKeeper.register(store, ANSWERS_STORE_STATE) { state }
    }
}
