/*
 * Applies executor results to rename state. NameChanged replaces only newName and keeps
 * favoriteObject and screenType, so typing Home yields newName Home.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.Result
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameStore.State

class FavoriteRenameReducer: Reducer<State, Result> {
    override fun State.reduce(result: Result): State =
        when (result) {
            is Result.NameChanged -> copy(newName = result.name)
        }
}
