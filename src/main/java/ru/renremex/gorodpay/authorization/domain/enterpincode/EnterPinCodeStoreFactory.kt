/*
 * Builds the pin-code MVI store from a restored or fresh State, a bootstrapper that dispatches
 * Action.Init at start, the injected executor and a new EnterPinCodeReducer. The returned object
 * passes every Store call to the built store, and its dispose also unregisters the state keeper.
 * Right after creation the object is registered with the keeper, so its state is saved under one
 * key and read back by the next create.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore.Action
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore.Intent
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore.Label
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore.State

internal class EnterPinCodeStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val executor: EnterPinCodeExecutor,
    private val stateKeeper: SavedStateKeeper,
    private val initialModel: EnterPinCodeScreenModel,
) {

    fun create(): EnterPinCodeStore {
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = EnterPinCodeReducer()
        )
        return object : EnterPinCodeStore,
            Store<Intent, State, Label> by storeDelegate {

            // Stops saving the state once the store is gone
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(store = it) }
    }

    /**
     * A State saved under the key wins. Otherwise State is built from the start type's title
     * alone, and every other field takes its default.
     */
    private fun getInitialState(): State =
        stateKeeper.get(ENTER_PIN_CODE_STORE_STATE) ?: State(initialModel.startType.title)

    private fun registerStateKeeper(store: EnterPinCodeStore) {
        stateKeeper.register(store, ENTER_PIN_CODE_STORE_STATE) { state }
    }
}

private const val ENTER_PIN_CODE_STORE_STATE = "enter_pin_code_store_state"
