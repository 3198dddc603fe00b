/*
 * Folds station search results into new immutable states, where each result replaces only its own
 * fields through copy. Search results and recent searches keep separate sub-states, each holding
 * stations, a loading flag and an empty state. Parallel branches update them in the same way.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationStore.Result

internal class SearchStationReducer :
    Reducer<SearchStationStore.State, Result> {

    /**
     * Data results set the stations and also clear the loading flag and empty state, so a
     * successful load hides any earlier empty message. Loading and empty-state results change only
     * their single field and keep the stations. For example, loading set to true followed by an
     * empty state leaves both set until data arrives.
     */
    override fun SearchStationStore.State.reduce(result: Result): SearchStationStore.State =
        when (result) {
            is Result.SearchTextUpdated -> copy(
                searchText = result.searchText,
                isSearchStateActive = result.isSearchStateActive
            )
            is Result.SearchStationLoading.UpdateSearchData -> copy(
                searchStationsState = searchStationsState.copy(
                    stations = result.stations,
                    loadingInProgress = false,
                    emptyState = null
                )
            )
            is Result.RecentSearchesLoading.UpdateRecentData -> copy(
                recentStationsState = recentStationsState.copy(
                    stations = result.stations,
                    loadingInProgress = false,
                    emptyState = null
                )
            )
            is Result.SearchStationLoading.UpdateEmptyState -> copy(
                searchStationsState = searchStationsState.copy(
                    emptyState = result.emptyState
                )
            )
            is Result.RecentSearchesLoading.UpdateEmptyState -> copy(
                recentStationsState = recentStationsState.copy(
                    emptyState = result.emptyState
                )
            )
            is Result.SearchStationLoading.UpdateLoading -> copy(
                searchStationsState = searchStationsState.copy(
                    loadingInProgress = result.isLoading
                )
            )
            is Result.RecentSearchesLoading.UpdateLoading -> copy(
                recentStationsState = recentStationsState.copy(
                    loadingInProgress = result.isLoading
                )
            )
            is Result.RecentSearchesLoading.RecentResetStateChanged -> copy(
                recentStationsState = recentStationsState.copy(
                    recentResetState = result.state
                )
            )
        }
}
