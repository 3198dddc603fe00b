/*
 * Applies executor results to the store state: UpdatePoints replaces routePointsList with the list
 * it carries, and copy keeps every other field, such as regionId.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints

import com.arkivanov.mvikotlin.core.store.Reducer

class ChangeRoutePointsReducer: Reducer<ChangeRoutePointsStore.State, ChangeRoutePointsStore.Result> {
    override fun ChangeRoutePointsStore.State.reduce(result: ChangeRoutePointsStore.Result): ChangeRoutePointsStore.State =
        when(result) {
            is ChangeRoutePointsStore.Result.UpdatePoints -> copy(
                routePointsList = result.newList
            )
        }
}
