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
            is Result.UpdateFavoritesLoading -> copy(isFavoritesLoading = result.isLoading)
            is Result.UpdateFavoritesEmptyErrorState -> copy(favoritesState = result.state)
            is Result.UpdateRecent -> copy(recent = result.recent)
            is Result.UpdateRecentLoading -> copy(isRecentLoading = result.isLoading)
            is Result.UpdateRecentEmptyErrorState -> copy(recentState = result.state)
            is Result.UpdateRouteType -> copy(type = result.type)
            is Result.UpdateTab -> copy(tab = result.tab)
            is Result.UpdatePoints -> copy(routePoints = result.newList)
        }
}
