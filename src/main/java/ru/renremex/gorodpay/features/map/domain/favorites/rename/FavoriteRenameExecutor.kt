/*
 * Turns the rename screen's intents and startup action into outputs. Name edits go to the reducer
 * as results. Back, save and the initial name leave the store as labels.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.Action
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.Intent
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.Label
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.Result
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.State
import javax.inject.Inject

class FavoriteRenameExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    /**
     * OnBackPressed and SaveButtonClicked never change state; only OnNameChanged passes through
     * the reducer.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnNameChanged -> dispatch(Result.NameChanged(intent.name))
            is Intent.SaveButtonClicked -> processSaveButtonClicked()
            else -> {}
        }
    }

    private suspend fun processSaveButtonClicked() {
        // The copy keeps every field of favoriteObject except customName, which takes the typed
        // newName, including its default empty string when nothing was typed.
        val updatedFavoriteObject = getState().favoriteObject.copy(customName = getState().newName)
        publish(Label.ReturnNewName(updatedFavoriteObject))
    }

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.Init -> {
                // Publishes the existing customName so the view can prefill its field. A null
                // customName sends nothing, and newName in state is left unchanged either way.
                getState().favoriteObject.customName?.let { name -> publish(Label.SetInitName(name)) }
            }
        }
    }

}
