/*
 * Turns store results into new route state by copying the previous state and changing only the
 * fields each result affects.
 */
package ru.renremex.gorodpay.trainticket.domain.route

import com.arkivanov.mvikotlin.core.store.Reducer

internal class RouteReducer: Reducer<RouteStore.State, RouteStore.Result> {
    /**
     * Stations loaded sets loadingState true and an empty-state result sets it false; showMore is
     * only ever set true here.
     */
    override fun RouteStore.State.reduce(result: RouteStore.Result): RouteStore.State =
        when (result) {
            is RouteStore.Result.StationsLoaded -> copy(stations = result.stations, enableSwipeRefresh = true)
            is RouteStore.Result.UpdatedShowMore -> copy(isShowMoreStationClicked = true)
            is RouteStore.Result.UpdateScreenState -> copy(screenState = result.state)
            is RouteStore.Result.UpdateEmptyState -> copy(emptyState = result.emptyState, enableSwipeRefresh = false)
    }
}
