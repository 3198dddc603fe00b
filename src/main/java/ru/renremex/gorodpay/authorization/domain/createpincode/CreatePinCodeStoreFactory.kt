/*
 * Builds the MVIKotlin store for the create-PIN screen. Its starting state comes from a previously
 * saved state when one exists, or else from the injected screen model. The returned store passes
 * every call to the library-made store, but its dispose also unregisters the state keeper. Right
 * after the store is built, it is registered with the keeper under a fixed key so its current
 * state can be saved.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.domain.createpincode.dto.CreatePinCodeStartType

/**
 * One key serves both the read in getInitialState and the save in registerStateKeeper, so the two
 * must always use the same value.
 */
private const val CREATE_PIN_CODE_STORE_STATE = "create_pin_code_store_state"

internal class CreatePinCodeStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val executor: CreatePinCodeExecutor,
    private val stateKeeper: SavedStateKeeper,
    private val initialModel: CreatePinCodeScreenModel
) {

    fun create(): CreatePinCodeStore {
        val sourceStore = storeFactory.create(
            name = javaClass.name,
            initialState = getInitialState(),
            executorFactory = { executor },
            reducer = CreatePinCodeReducer()
        )
        // An anonymous wrapper is needed so dispose can run extra cleanup while every other Store
        // member is delegated to sourceStore.
        val store = object : CreatePinCodeStore, Store<CreatePinCodeStore.Intent, CreatePinCodeStore.State, CreatePinCodeStore.Label> by sourceStore {
            override fun dispose() {
                sourceStore.dispose()
                stateKeeper.unregister()
            }
        }
        // This must run after the store exists, because the saving lambda reads the state property
        // of this very store.
        registerStateKeeper(store)
        return store
    }

    private fun getInitialState(): CreatePinCodeStore.State {
        // A saved state is used whenever one exists, and fresh state is built only on null.
        // isNeedAuthForward is true only for REGISTRATION.
        return stateKeeper.get(CREATE_PIN_CODE_STORE_STATE) ?: CreatePinCodeStore.State(
            startType = initialModel.startType,
            screenTitle = getScreenTitle(initialModel.startType),
            isPartOfFlow = initialModel.startType == CreatePinCodeStartType.REGISTRATION
        )
    }

    private fun registerStateKeeper(store: CreatePinCodeStore) {
        stateKeeper.register(store, CREATE_PIN_CODE_STORE_STATE) { state }
    }

    /**
     * For example, SETTINGS_CHANGE gives create_pin_code_title_create_new, and the other three
     * give create_pin_code_title_create. The when has no else, so adding an enum value forces a
     * new branch here.
     */
    private fun getScreenTitle(type: CreatePinCodeStartType) = when (type) {
        CreatePinCodeStartType.REGISTRATION -> R.string.create_pin_code_title_create
        CreatePinCodeStartType.LOGIN -> R.string.create_pin_code_title_create
        CreatePinCodeStartType.SETTINGS_PIN_ON -> R.string.create_pin_code_title_create
        CreatePinCodeStartType.SETTINGS_CHANGE -> R.string.create_pin_code_title_create_new
    }
}
