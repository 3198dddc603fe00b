/*
 * Builds the enter-code MVI store from a restored or fresh State, a bootstrapper that dispatches
 * Action.StartTimer at start, the injected executor and a new EnterCodeReducer. The returned
 * object passes every Store call to the built store, and its dispose also unregisters the state
 * keeper. Right after creation the object is registered with the keeper, so its state is saved
 * under one key. A later create reads that key first, so saved state wins over the screen model.
 */
package ru.renremex.gorodpay.authorization.domain.entercode

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeStore.Action
import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeStore.Intent
import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeStore.Label
import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeStore.State
import ru.renremex.gorodpay.authorization.domain.toEnterCodeTitle

internal class EnterCodeStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val initialModel: EnterCodeScreenModel,
    private val executor: EnterCodeExecutor,
) {

    fun create(): EnterCodeStore {
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(Action.StartTimer),
            executorFactory = { executor },
            reducer = EnterCodeReducer()
        )
        return object : EnterCodeStore,
            Store<Intent, State, Label> by storeDelegate {

            // Stops saving the state once the store is gone
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(store = it) }
    }

    /**
     * If the keeper returns a saved State under the key, that State is used. Only when it returns
     * null is State built from the screen model, with the title derived from its type.
     */
    private fun getInitialState(): State =
        stateKeeper.get(ENTER_CODE_STORE_STATE) ?: State(
            flowType = initialModel.type,
            screenTitle = initialModel.type.toEnterCodeTitle(),
            phone = initialModel.phone,
            maskedEmail = initialModel.maskedEmail,
            otpProviderType = initialModel.otpProviderType,
            isPdnTransferGpbAgree = initialModel.isPdnChecked,
            isAdGpbAgree = initialModel.isAdChecked,
        )

    private fun registerStateKeeper(store: EnterCodeStore) {
        // The lambda reads state when saving happens, so the saved value is whatever the store
        // holds at that moment, not its initial state.
        stateKeeper.register(store, ENTER_CODE_STORE_STATE) { state }
    }
}

private const val ENTER_CODE_STORE_STATE = "enter_code_store_state"
