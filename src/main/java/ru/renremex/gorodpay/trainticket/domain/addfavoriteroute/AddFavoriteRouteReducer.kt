/*
 * Applies executor results to screen state by copying it with one field replaced, either the
 * station info or the route description.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore.Result
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore.State

class AddFavoriteRouteReducer : Reducer<State, Result> {
    /**
     * Exhaustive over Result, with no side effects; every State field other than the replaced one
     * is kept.
     */
    override fun State.reduce(result: Result): State = when (result) {
        is Result.UpdateStationInfo -> copy(stationInfo = result.stationInfo)
        is Result.UpdateRouteDescription -> copy(routeDescription = result.routeDescription)
    }
}
