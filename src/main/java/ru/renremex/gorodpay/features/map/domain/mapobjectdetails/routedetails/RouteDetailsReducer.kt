/*
 * Applies route details results to the state. It either switches the shown direction and its
 * platforms or stores the new favorite flag.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails

import com.arkivanov.mvikotlin.core.store.Reducer

class RouteDetailsReducer : Reducer<RouteDetailsStore.State, RouteDetailsStore.Result> {
    override fun RouteDetailsStore.State.reduce(result: RouteDetailsStore.Result): RouteDetailsStore.State = when (result) {
        is RouteDetailsStore.Result.ChangeDirection -> {
            val directions = route.directions
            // The index wraps around, so with three directions, index 2 goes to 0. With one
            // direction the index stays at 0, and the current platform list is reversed instead.
            val indexDirection = if (currentDirectionIndex >= directions.size - 1) 0 else currentDirectionIndex + 1

            this.copy(
                currentShowingPlatforms =
                if (directions.size <= 1) currentShowingPlatforms.reversed()
                else directions[indexDirection].platforms,
                currentDirectionIndex = indexDirection
            )
        }
        is RouteDetailsStore.Result.UpdateFavorite -> this.copy(
            isFavorite = result.isFavorite
        )
    }
}
