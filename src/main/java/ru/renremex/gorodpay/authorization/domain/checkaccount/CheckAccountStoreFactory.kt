/*
 * Builds the check-account MVI store and keeps its state across recreation. create passes the
 * reducer, a bootstrapper that dispatches Init at start, and the injected executor to the base
 * factory. It then wraps the result so that dispose also unregisters the keeper. The same key is
 * used to read saved state at creation and to register the wrapper for saving.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

// region Names constants
private const val CHECK_ACCOUNT_STORE_STATE = "check_account_store_state"

// endregion

internal class CheckAccountStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val initialModel: CheckAccountScreenModel,
    private val executor: CheckAccountExecutor
) {
    fun create(): CheckAccountStore {
        val baseStore = storeFactory.create(
            name = CheckAccountStoreFactory::class.java.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(CheckAccountStore.Action.Init),
            executorFactory = { executor },
            reducer = CheckAccountReducer()
        )
        val store = object : CheckAccountStore,
            Store<CheckAccountStore.Intent, CheckAccountStore.State, CheckAccountStore.Label> by baseStore {
            // Disposes the delegate first, then stops the keeper from saving this store's state.
            override fun dispose() {
                baseStore.dispose()
                stateKeeper.unregister()
            }
        }
        registerStateKeeper(store)
        return store
    }

    // Gets state from saved state if it exists otherwise uses [initialModel]
    private fun getInitialState() = stateKeeper
        .get<CheckAccountStore.State>(CHECK_ACCOUNT_STORE_STATE)
        ?: CheckAccountStore.State(
            phone = initialModel.phone,
        )

    private fun registerStateKeeper(store: CheckAccountStore) {
        // On save, the keeper stores the current state under the same key that getInitialState
        // reads.
        stateKeeper.register(store, CHECK_ACCOUNT_STORE_STATE) {
            state
        }
    }
}
