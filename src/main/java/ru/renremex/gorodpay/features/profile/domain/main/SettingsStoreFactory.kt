/*
 * Builds the settings MVI store, starting from any state saved under a fixed key or else a default
 * State. The built store is registered with the state keeper so its state can be saved again, and
 * disposing it also unregisters that keeper.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val SETTINGS_STORE_STATE = "settings_store_state"

internal class SettingsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: SettingsExecutor
) {

    fun create(): SettingsStore {
        val savedState: SettingsStore.State? = stateKeeper.get(SETTINGS_STORE_STATE)
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = savedState ?: SettingsStore.State(),
            executorFactory = ::executor,
            reducer = SettingsReducer()
        )
        // The wrapper forwards every Store call to the delegate except dispose, which also
        // unregisters the state keeper.
        val store = object : SettingsStore,
            Store<SettingsStore.Intent, SettingsStore.State, SettingsStore.Label> by storeDelegate {
            // Disposing the store also drops its saved state registration
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }
        // Registration uses the wrapper, so the saved-state lambda reads that store's current
        // state.
        registerStateKeeper(store)
        return store
    }

    private fun registerStateKeeper(store: SettingsStore) {
        stateKeeper.register(store, SETTINGS_STORE_STATE) { state }
    }
}
