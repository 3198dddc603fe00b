/*
 * Applies the executor's single Result kind to FavoritePlacesStore state. It replaces the places
 * list and the action state together and keeps every other field.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places

import com.arkivanov.mvikotlin.core.store.Reducer

class FavoritePlacesReducer :
    Reducer<FavoritePlacesStore.State, FavoritePlacesStore.Result> {

    override fun FavoritePlacesStore.State.reduce(
        result: FavoritePlacesStore.Result
    ): FavoritePlacesStore.State {
        return when (result) {
            is FavoritePlacesStore.Result.OnStateUpdated -> {
                // A null places value in the result overwrites any earlier list.
                copy(
                    places = result.places,
                    actionState = result.state
                )
            }
        }
    }
}
