/*
 * Builds the register-by-number store and ties its lifetime to a saved-state keeper. It first
 * tries to restore state saved under a fixed key, falling back to a default state. It then wraps
 * the framework store so that disposing it also unregisters the keeper. Finally, it registers the
 * store so that its current state is saved under the same key.
 */
package ru.renremex.gorodpay.cards.domain.localcards

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_register_local_card_by_number_store_state"

class RegisterLocalCardByNumberStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: RegisterLocalCardByNumberExecutor,
) {

    fun create(): RegisterLocalCardByNumberStore {
        // The executor factory always returns the same injected executor, so calling create twice
        // shares one executor instance.
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = getInitialState(),
            executorFactory = { executor },
            reducer = RegisterLocalCardByNumberReducer(),
        )
        // Delegates every Store member to storeDelegate except dispose, which also detaches the
        // state keeper.
        val store = object : RegisterLocalCardByNumberStore,
            Store<RegisterLocalCardByNumberStore.Intent, RegisterLocalCardByNumberStore.State, RegisterLocalCardByNumberStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }
        registerStateKeeper(store)
        return store
    }

    /**
     * When nothing is saved, the default is an empty card number, a LOADED screen and a
     * NOT_AVAILABLE button.
     */
    private fun getInitialState() =
        (stateKeeper.get(STORE_STATE)) ?: RegisterLocalCardByNumberStore.State()

    private fun registerStateKeeper(store: RegisterLocalCardByNumberStore) {
        // The lambda reads state from the store each time it runs, so the latest state is what
        // gets saved.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
