/*
 * Builds the MVIKotlin registration store and ties its state to a SavedStateKeeper so it can be
 * restored. create() combines the injected executor, a new RegistrationReducer and a bootstrapper
 * that dispatches Action.Init. It then wraps the store so that dispose also unregisters the
 * keeper. Registration with the keeper happens last, once the wrapper exists.
 */
package ru.renremex.gorodpay.authorization.domain.registration

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Action
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Intent
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Label
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Result
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.State
import ru.renremex.gorodpay.authorization.domain.toRegistrationTitle

/**
 * The same key is used for both saving and restoring, so the restored value is the State saved
 * earlier.
 */
private const val REGISTRATION_STORE_STATE = "registration_store_state"

internal class RegistrationStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: RegistrationExecutor,
    private val initialModel: RegistrationScreenModel
) {

    fun create(): RegistrationStore {
        val store = storeFactory.create<Intent, Action, Result, State, Label>(
            name = javaClass.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = RegistrationReducer()
        )

        // Delegation forwards every Store call to the inner store; only dispose is overridden.
        return object : RegistrationStore, Store<Intent, State, Label> by store {
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.apply(::registerStateKeeper)
    }

    private fun getInitialState(): State {
        val type = initialModel.type
        // A saved state takes priority over initialModel. For example, with type REGISTRATION and
        // nothing saved, isRegistration is true and titleRes comes from toRegistrationTitle.
        return (stateKeeper.get(REGISTRATION_STORE_STATE) as State?) ?: State(
            isInfoBlockVisible = type == OperationFlowType.REGISTRATION,
            isAdChecked = initialModel.isAdChecked,
            isPdnChecked = initialModel.isPdnChecked,
            isEmailConfirmed = initialModel.isEmailConfirmed,
            flowType = type,
            screenTitle = type.toRegistrationTitle()
        )
    }

    /**
     * The keeper receives a lambda that returns the store's current state each time it is called.
     */
    private fun registerStateKeeper(store: RegistrationStore) = store.run {
        stateKeeper.register(this, REGISTRATION_STORE_STATE) { state }
    }
}
