/*
 * Applies store results to place-details state without mutation: each result replaces exactly one
 * field through copy, and every other field of the current state stays unchanged.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails

import com.arkivanov.mvikotlin.core.store.Reducer

class PlaceDetailsReducer : Reducer<PlaceDetailsStore.State, PlaceDetailsStore.Result> {

    override fun PlaceDetailsStore.State.reduce(result: PlaceDetailsStore.Result): PlaceDetailsStore.State =
        when (result) {
            is PlaceDetailsStore.Result.UpdateCurrentDayOfWeek ->
                copy(currentDayOfWeek = result.dayOfWeek)
            is PlaceDetailsStore.Result.UpdateFavorite ->
                copy(isFavorite = result.isFavorite)
        }
}
