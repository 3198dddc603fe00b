/*
 * Declares the MVI contract for renaming a saved place. State holds the favorite, the screen mode
 * and the typed name, and is parcelable. Intents come from the view, labels go back out, the Init
 * action runs at startup, and a single result is applied by the reducer.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.Intent
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.Label
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.State

/**
 * Стор для переименовывания сохраненного места
 */
interface FavoriteRenameStore : Store<Intent, State, Label> {

    // region MODEL

    @Parcelize
    data class State(
        val favoriteObject: FavoriteObject,
        val screenType: FavoriteRenameScreenType,
        val newName: String = ""
    ) : Parcelable

    sealed interface Intent {

        data object OnBackPressed : Intent

        data class OnNameChanged(
            val name: String
        ) : Intent

        data object SaveButtonClicked : Intent

    }

    sealed interface Label {

        /**
         * Carries the favorite, copied with the new customName, back to the caller.
         */
        data class ReturnNewName(val favoriteObject: FavoriteObject) : Label

        data object Back : Label

        data class SetInitName(val name: String) : Label

    }

    sealed interface Action {

        /**
         * Handled by the executor, which publishes the favorite's existing customName as
         * SetInitName.
         */
        data object Init : Action

    }

    /**
     * NameChanged is the only result, so the reducer's when needs no else branch.
     */
    sealed interface Result {

        data class NameChanged(
            val name: String
        ) : Result

    }

    // endregion
}
