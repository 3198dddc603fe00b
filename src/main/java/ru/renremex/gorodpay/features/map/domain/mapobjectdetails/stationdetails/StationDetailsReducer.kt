/*
 * Turns station-details store results into the next immutable state for the MVIKotlin store.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails

import com.arkivanov.mvikotlin.core.store.Reducer

internal class StationDetailsReducer :
    Reducer<StationDetailsStore.State, StationDetailsStore.Result> {
    override fun StationDetailsStore.State.reduce(
        result: StationDetailsStore.Result
    ): StationDetailsStore.State =
        when (result) {
            is StationDetailsStore.Result.UpdateFavorite ->
                copy(isFavorite = result.isFavorite)
        }
}
