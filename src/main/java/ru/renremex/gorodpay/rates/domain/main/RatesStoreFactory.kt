/*
 * Builds the rates store through the library store factory, passing a restored or default state, a
 * bootstrapper that dispatches Init once at start, the injected executor and a reducer. The store
 * is wrapped so that dispose also unregisters the saved-state keeper. Right after creation the
 * wrapper is registered with that keeper, so its state is saved under the same key that creation
 * reads from.
 */
package ru.renremex.gorodpay.rates.domain.main

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val RATES_STORE_STATE = "rates_store_state"

class RatesStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: RatesExecutor,
) {

    fun create(): RatesStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(RATES_STORE_STATE) ?: RatesStore.State(),
            bootstrapper = SimpleBootstrapper(RatesStore.Action.Init),
            executorFactory = { executor },
            reducer = RatesReducer(),
        )
        return object : RatesStore, Store<RatesStore.Intent, RatesStore.State, RatesStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                // Unregistering after disposal stops the keeper from reading state from a dead
                // store.
                stateKeeper.unregister()
            }
        }.also {
            registerStateKeeper(it)
        }
    }

    private fun registerStateKeeper(store: RatesStore) {
        stateKeeper.register(
            store = store,
            key = RATES_STORE_STATE,
            stateProvider = { state },
        )
    }
}
