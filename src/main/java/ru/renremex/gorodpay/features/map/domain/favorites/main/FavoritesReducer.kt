/*
 * Builds the next favorites state from each result by copying the current state and replacing
 * exactly one field.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import com.arkivanov.mvikotlin.core.store.Reducer

class FavoritesReducer : Reducer<FavoritesStore.State, FavoritesStore.Result> {
    override fun FavoritesStore.State.reduce(result: FavoritesStore.Result): FavoritesStore.State {
        return when (result) {
            is FavoritesStore.Result.FavoriteObjectsUpdated -> {
                copy(
                    favoriteObjects = result.places,
                )
            }
            is FavoritesStore.Result.ActionStateUpdated -> {
                copy(actionState = result.state)
            }
            is FavoritesStore.Result.FavoriteObjectsLoadingError -> {
                copy(
                    errorMessage = result.message,
                )
            }
        }
    }

}
