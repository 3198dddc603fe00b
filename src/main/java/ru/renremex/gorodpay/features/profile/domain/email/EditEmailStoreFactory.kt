/*
 * Builds the edit-email MVIKotlin store. The initial state comes either from the state keeper or
 * from the injected screen model. The store then starts with Action.Init, runs the injected
 * executor and reduces with EditEmailReducer. The returned store is registered with the state
 * keeper so that its state can be saved and restored, and disposing it also unregisters that
 * keeper.
 */
package ru.renremex.gorodpay.features.profile.domain.email

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.state.toAvailableActionState
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailStore.Action
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailStore.Intent
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailStore.Label
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailStore.State

internal class EditEmailStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val initialModel: EditEmailScreenModel,
    private val executor: EditEmailExecutor
) {
    fun create(): EditEmailStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(key = EDIT_EMAIL_STORE_STATE) ?: initialModel.email.let {
                // A null email becomes an empty string, so defaultEmail and email are never null.
                val nonNullEmail = it.orEmpty()
                State(
                    currentEmail = nonNullEmail,
                    editableEmail = nonNullEmail,
                    isEmailConfirmed = initialModel.isEmailConfirmed,
                    saveButtonState = nonNullEmail
                        .isNotBlank()
                        .toAvailableActionState()
                )
            },
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = EditEmailReducer()
        )
        // The store delegates every call to storeDelegate except dispose, which adds extra
        // cleanup.
        return object : EditEmailStore, Store<Intent, State, Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()

                // Unregistering keeps a disposed store from being asked for its state.
                stateKeeper.unregister()
            }
        }.also { store ->
            stateKeeper.register(store, key = EDIT_EMAIL_STORE_STATE) {
                state
            }
        }
    }
}
