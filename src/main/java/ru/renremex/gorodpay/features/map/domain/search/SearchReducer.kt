/*
 * Folds each store result into a new immutable search state, changing either the search text or
 * one of two separate loading sub-states, map objects and recent searches, while leaving the rest
 * of the state as it was.
 */
package ru.renremex.gorodpay.features.map.domain.search

import com.arkivanov.mvikotlin.core.store.Reducer

class SearchReducer : Reducer<SearchStore.State, SearchStore.Result> {

    override fun SearchStore.State.reduce(result: SearchStore.Result): SearchStore.State {
        // Started clears any earlier error but keeps previously loaded items, so old results stay
        // visible during a reload, and Failed only records the error without clearing the last
        // loaded data.
        return when (result) {
            is SearchStore.Result.SearchTextUpdated -> copy(searchText = result.searchText)
            is SearchStore.Result.MapObjectsLoading.Started -> copy(mapObjectsState = mapObjectsState.copy(loadingInProgress = true, errorState = null))
            is SearchStore.Result.MapObjectsLoading.Succeed -> copy(mapObjectsState = mapObjectsState.copy(mapObjects = result.mapObjects, loadingInProgress = false, errorState = null))
            is SearchStore.Result.MapObjectsLoading.Failed -> copy(mapObjectsState = mapObjectsState.copy(loadingInProgress = false, errorState = result.errorState))
            is SearchStore.Result.RecentSearchesLoading.Started -> {
                copy(recentSearchesState = recentSearchesState.copy(loadingInProgress = true, errorState = null))
            }
            is SearchStore.Result.RecentSearchesLoading.Succeed -> {
                copy(recentSearchesState = recentSearchesState.copy(recentSearches = result.recentSearches, loadingInProgress = false, errorState = null))
            }
            is SearchStore.Result.RecentSearchesLoading.Failed -> {
                copy(recentSearchesState = recentSearchesState.copy(loadingInProgress = false, errorState = result.errorState))
            }
            is SearchStore.Result.RecentSearchesLoading.RecentResetStateChanged -> {
                // The reset state changes on its own and leaves the list, loading flag and error
                // untouched.
                copy(recentSearchesState = recentSearchesState.copy(recentResetState = result.state))
            }
        }
    }
}
