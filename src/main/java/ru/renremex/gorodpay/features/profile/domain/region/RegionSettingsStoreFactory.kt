/*
 * Builds the region settings store on MVIKotlin, restoring its state from the saved-state keeper
 * when a snapshot exists and otherwise starting from the screen model's auth-flow and registration
 * flags. A bootstrapper sends Init as soon as the store starts, the injected executor handles the
 * work and a new reducer applies the changes. The returned store is registered with the keeper
 * right after creation, and that registration is released only in its dispose.
 */
package ru.renremex.gorodpay.features.profile.domain.region

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

/**
 * Key under which the store state is both read back at creation and registered for saving.
 */
private const val STORE_STATE = "region_settings_store_state"

class RegionSettingsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: RegionSettingsExecutor,
    private val initialModel: RegionSettingsScreenModel
) {
    fun create(): RegionSettingsStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(STORE_STATE)
                ?: RegionSettingsStore.State(
                    initialModel.isPartOfAuthFlow,
                    initialModel.isFromRegistration
                ),
            bootstrapper = SimpleBootstrapper(RegionSettingsStore.Action.Init),
            executorFactory = { executor },
            reducer = RegionSettingsReducer()
        )
        return object :
            RegionSettingsStore, Store<RegionSettingsStore.Intent, RegionSettingsStore.State, RegionSettingsStore.Label> by storeDelegate {
            // Saved state is no longer tracked once the store is disposed
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.apply { registerStateKeeper() }
    }

    private fun RegionSettingsStore.registerStateKeeper() {
        stateKeeper.register(
            store = this,
            key = STORE_STATE,
            stateProvider = RegionSettingsStore::state,
        )
    }
}
