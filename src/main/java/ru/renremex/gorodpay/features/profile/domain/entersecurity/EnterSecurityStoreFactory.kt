/*
 * Builds the security settings store from MVIKotlin parts and ties it to saved-state handling. On
 * creation the state is restored from the keeper if one was saved, or otherwise built from the
 * screen model. The bootstrapper then fires Action.Init into the shared executor. After that, the
 * store registers itself so its current state is written out under the same key that was read.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.Action
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.Intent
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.Label
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.Result
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.State

import javax.inject.Inject

/**
 * This key must match in both stateKeeper.get and register, or restored state would never be
 * found.
 */
private const val ENTER_SECURITY_SETTINGS_STORE_STATE = "enter_security_settings_store_state"

class EnterSecurityStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: EnterSecurityExecutor,
    private val initialModel: EnterSecurityScreenModel,
) {

    fun create(): EnterSecurityStore {
        // Saved state takes priority over initialModel, so after a restore the screen model's
        // phone and settings are ignored. executorFactory hands back the same injected executor on
        // every call.
        val storeDelegate = storeFactory.create<Intent, Action.Init, Result, State, Label>(
            name = this::class.java.name,
            initialState = stateKeeper.get<State>(key = ENTER_SECURITY_SETTINGS_STORE_STATE) ?: State(
                initialModel.phone,
                initialModel.userInfo,
            ),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = EnterSecurityReducer(),
        )
        // Delegates every Store call to storeDelegate and overrides only dispose.
        return object : EnterSecurityStore, Store<Intent, State, Label> by storeDelegate {

            // Disposing the store also drops its saved-state registration
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }
            .also(::registerStateKeeper)
    }

    /**
     * The lambda reads the store's live state whenever saving happens, not a snapshot taken at
     * registration.
     */
    private fun registerStateKeeper(store: EnterSecurityStore) {
        stateKeeper.register(store = store,
            key = ENTER_SECURITY_SETTINGS_STORE_STATE,
        ) { state }
    }
}
