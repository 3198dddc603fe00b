/*
 * Builds the login MVI store. Its starting state comes from the state keeper if one was saved,
 * otherwise from the screen model. It is wired to the injected executor, a fresh reducer and a
 * bootstrapper that dispatches Action.Init on start. The returned store delegates everything to
 * the library store, and disposing it also unregisters the state keeper.
 */
package ru.renremex.gorodpay.authorization.domain.login

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

import ru.renremex.gorodpay.authorization.domain.login.LoginStore.Action
import ru.renremex.gorodpay.authorization.domain.login.LoginStore.Intent
import ru.renremex.gorodpay.authorization.domain.login.LoginStore.Label
import ru.renremex.gorodpay.authorization.domain.login.LoginStore.State
import ru.renremex.gorodpay.coreui.state.ActionState

private const val LOGIN_STORE_STATE = "login_store_state"

internal class LoginStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: LoginExecutor,
    private val initialModel: LoginScreenModel
) {

    fun create(): LoginStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(LOGIN_STORE_STATE) ?: State(
                phone = initialModel.phone,
                isEasyPassword = initialModel.isEasyPassword,
                primaryActionState = ActionState.NOT_AVAILABLE,
                secondaryActionState = ActionState.NOT_AVAILABLE,
                maskedEmail = initialModel.maskedEmail,
                isFromSettings = initialModel.fromSettings
            ),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = LoginReducer()
        )
        return object : LoginStore,
            Store<Intent, State, Label> by storeDelegate {
            // The keeper is unregistered after disposal, so it no longer asks this store for
            // state.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.apply { registerStateKeeper(this) }
    }

    private fun registerStateKeeper(store: LoginStore) {
        // The lambda reads the store's current state each time the keeper saves, under the same
        // key that create restores from.
        stateKeeper.register(store, LOGIN_STORE_STATE) { state }
    }
}
