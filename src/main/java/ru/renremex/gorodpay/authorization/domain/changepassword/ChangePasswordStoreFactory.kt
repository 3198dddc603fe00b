/*
 * Builds the change-password store from the injected executor and a fresh reducer, starting from
 * the saved state when one exists. The returned store delegates to the MVIKotlin store, is
 * registered with the state keeper right after creation, and unregisters it on dispose.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

private const val CHANGE_PASSWORD_STORE_STATE = "change_password_store_state"

class ChangePasswordStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val executor: ChangePasswordExecutor,
    private val stateKeeper: SavedStateKeeper
) {

    fun create(): ChangePasswordStore {
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(CHANGE_PASSWORD_STORE_STATE) ?: ChangePasswordStore.State(),
            reducer = ChangePasswordReducer(),
            executorFactory = { executor }
        )
        return object : ChangePasswordStore,
            Store<ChangePasswordStore.Intent, ChangePasswordStore.State, ChangePasswordStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: ChangePasswordStore) {
        // The lambda reads the store's current state whenever the keeper saves.
        stateKeeper.register(store = store, key = CHANGE_PASSWORD_STORE_STATE) { state }
    }

}
