/*
 * Applies results to the screen state. The only result replaces isFavorite and keeps every other
 * field unchanged.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails

import com.arkivanov.mvikotlin.core.store.Reducer

class MetroStationDetailsReducer : Reducer<MetroStationDetailsStore.State, MetroStationDetailsStore.Result> {

    override fun MetroStationDetailsStore.State.reduce(
        result: MetroStationDetailsStore.Result
    ): MetroStationDetailsStore.State {
        return when (result) {
            is MetroStationDetailsStore.Result.UpdateFavorite -> {
                // A copy keeps the state immutable; the executor's earlier getState snapshots stay
                // untouched.
                copy(
                    isFavorite = result.isFavorite
                )
            }
        }
    }
}
