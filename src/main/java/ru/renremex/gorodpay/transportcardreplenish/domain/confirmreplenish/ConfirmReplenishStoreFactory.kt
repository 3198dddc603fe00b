/*
 * Builds the confirm-replenish MVIKotlin store and ties it to saved state. create() makes a
 * delegate store that starts by dispatching Init, runs the injected executor and a new reducer,
 * then wraps that store so disposing it also unregisters the state keeper. The wrapper is
 * registered with the keeper under one key, so its state can be saved and later read back as the
 * initial state.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_confirm_replenish_store_state"

class ConfirmReplenishStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: ConfirmReplenishExecutor,
    private val initialModel: ConfirmReplenishScreenModel
) {

    fun create(): ConfirmReplenishStore {
        // Saved state under STORE_STATE wins. Only when the keeper returns null is a fresh State
        // built from the screen model's resultModel and paymentData.
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: ConfirmReplenishStore.State(
                initialModel.resultModel,
                initialModel.paymentData
            ),
            bootstrapper = SimpleBootstrapper(ConfirmReplenishStore.Action.Init),
            executorFactory = { executor },
            reducer = ConfirmReplenishReducer()
        )
        return object : ConfirmReplenishStore,
            Store<ConfirmReplenishStore.Intent, ConfirmReplenishStore.State, ConfirmReplenishStore.Label> by
                storeDelegate {

            // The keeper was registered against this wrapper, not the delegate, so this override
            // releases both.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    private fun registerStateKeeper(store: ConfirmReplenishStore) {
        // The lambda reads the store's state when the keeper saves, not once at registration.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
