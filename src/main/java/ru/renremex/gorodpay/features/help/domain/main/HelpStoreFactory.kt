/*
 * Builds the help screen's MVI store, restoring its state from the saved-state keeper when one was
 * saved and starting it with an Init action. The returned store delegates every call to the
 * created store and registers itself so its current state is saved under a fixed key. On dispose
 * it tears down the delegate first and then unregisters from the keeper.
 */
package ru.renremex.gorodpay.features.help.domain.main

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.features.help.domain.main.HelpStore.Action
import ru.renremex.gorodpay.features.help.domain.main.HelpStore.Intent
import ru.renremex.gorodpay.features.help.domain.main.HelpStore.Label
import ru.renremex.gorodpay.features.help.domain.main.HelpStore.State

internal class HelpStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: HelpExecutor
) {
    fun create(): HelpStore {
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(HELP_STORE_STATE) ?: State(),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = HelpReducer()
        )
        // Wrapping the delegate lets dispose also unregister from the state keeper, while all
        // other calls go straight to storeDelegate.
        return object : HelpStore, Store<Intent, State, Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    private fun registerStateKeeper(store: HelpStore) {
        // The lambda reads state from the store when the keeper calls it, so the value saved is
        // the state at that moment and not at registration.
        stateKeeper.register(store, HELP_STORE_STATE) {
            state
        }
    }
}

private const val HELP_STORE_STATE = "help_store_state"
