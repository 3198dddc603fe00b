/*
 * Builds the phone store. It restores state from the saved-state keeper or seeds it from the
 * screen model, wraps the store so disposal also unregisters the keeper, then registers it under
 * one key.
 */
package ru.renremex.gorodpay.features.profile.domain.phone

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_phone_store_state"

class PhoneStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    // DI
    private val executor: PhoneExecutor,
    // Model
    private val initialModel: PhoneScreenModel,
) {

    fun create(): PhoneStore {
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: PhoneStore.State(
                phone = initialModel.phone,
            ),
            executorFactory = { executor }
        )
        return object : PhoneStore, Store<PhoneStore.Intent, PhoneStore.State, PhoneStore.Label> by storeDelegate {
            // Stop saving the state once the store is disposed
            override fun dispose() {
                storeDelegate.dispose()
                // Unregistering after dispose stops the keeper from saving a disposed store's
                // state.
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: PhoneStore) {
        // The lambda reads state when saving happens, so the latest state is kept.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
