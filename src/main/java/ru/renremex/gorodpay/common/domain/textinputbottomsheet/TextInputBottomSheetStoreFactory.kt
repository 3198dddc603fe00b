/*
 * Builds the text-input bottom-sheet store on top of MVIKotlin's StoreFactory. At creation the
 * initial state comes from the saved-state keeper or, when nothing is saved, from the injected
 * model. The bootstrapper then fires Init, and the executor answers it by dispatching the state's
 * current text with a button-activity flag. Intents go to the injected delegate set, and disposing
 * the store also unregisters it from the state keeper.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Action
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Intent
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Label
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Result
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.State
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel

/**
 * Both getInitialState and registerStateKeeper use this key, so the saved state and the looked-up
 * state must share it.
 */
private const val TEXT_INPUT_DIALOG_STORE_STATE = "text_input_dialog_store_state"

class TextInputBottomSheetStoreFactory @Inject constructor(
    private val intentDelegates: Set<@JvmSuppressWildcards IntentExecutorDelegate<Intent, State, Result, Label>>,
    private val dispatchersProvider: DispatchersProvider,
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val initialModel: TextInputBottomSheetModel
) {
    /**
     * Only actions are handled in this object; intents are left to the delegates passed to the
     * base class.
     */
    private val textInputBottomSheetExecutors = object : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(
        dispatchersProvider = dispatchersProvider,
        delegates = intentDelegates
    ) {
        override suspend fun executeAction(action: Action, getState: () -> State) {
            when (action) {
                Action.Init -> {
                    // The flag is the result of textIsAllowed applied to the state's current text
                    // and to the model itself.
                    dispatch(
                        Result.TextChanged(
                            getState().currentText,
                            textIsAllowed(
                                getState().currentText,
                                initialModel
                            )
                        )
                    )
                }
            }
        }
    }

    fun create(): TextInputBottomSheetStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = ::textInputBottomSheetExecutors,
            reducer = TextInputBottomSheetReducer()
        )
        // Kotlin delegation forwards every Store member to storeDelegate, and only dispose is
        // overridden.
        return object : TextInputBottomSheetStore,
            Store<Intent, State, Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                // Unregistering drops the saver that reads this store's state, so it is not
                // queried after disposal.
                stateKeeper.unregister()
            }
        }.also { store ->
            registerStateKeeper(store)
        }
    }

    private fun getInitialState(): State {
        // A state saved under the key takes priority. When nothing is saved, the result is null
        // and a state built from the model's title and initial text is used instead.
        @Suppress("UNCHECKED_CAST")
        return stateKeeper.get(TEXT_INPUT_DIALOG_STORE_STATE) as State?
            ?: State(
                title = initialModel.title,
                currentText = initialModel.initialText
            )
    }

    private fun registerStateKeeper(store: TextInputBottomSheetStore) {
        // The trailing lambda is the saver, and it returns the store's current state each time it
        // is called.
        stateKeeper.register(
            store,
            TEXT_INPUT_DIALOG_STORE_STATE
        ) { state }
    }
}
