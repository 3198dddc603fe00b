/*
 * Turns each result from the routing executor into a new screen state, changing one field per
 * result and keeping the rest; it holds no state of its own.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore.Result
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore.State

internal class RoutingReducer : Reducer<State, Result> {

    /**
     * Because this when has no else branch, every Result variant must be handled here; favorites
     * and recent lists keep separate loading and empty/error fields.
     */
    override fun State.reduce(result: Result): State =
        when (result) {
            is Result.UpdateFavorites -> copy(favorites = result.favorites)
            is Result.UpdateFavoritesLoading -> copy(favoritesLoading = result.isLoading)
            is Result.UpdateFavoritesEmptyErrorState -> copy(favoritesEmptyState = result.state)
            is Result.UpdateRecent -> copy(recent = result.recent)
            is Result.UpdateRecentLoading -> copy(recentLoading = result.isLoading)
            is Result.UpdateRecentEmptyErrorState -> copy(recentEmptyState = result.state)
            is Result.UpdateRouteType -> copy(selectedRouteType = result.type)
            is Result.UpdateTab -> copy(selectedTab = result.tab)
            is Result.UpdatePoints -> copy(routePointsList = result.newList)
        }
}
