/*
 * Defines the contract of an MVIKotlin store for searching train stations. The store takes Intent
 * values and publishes State and one-off Label values. Action and Result are not among the Store's
 * type parameters. Result values each describe one change, grouped to mirror the two nested list
 * states.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.Station

interface SearchStationStore : Store<SearchStationStore.Intent, SearchStationStore.State, SearchStationStore.Label> {
    
    /**
     * State is Parcelable, so it can be saved and restored as a whole. The type field has no
     * default and must be supplied whenever a State is created.
     */
    @Parcelize
    data class State(
        val searchText: String = "",
        val type:FromToType,
        val isSearchStateActive: Boolean = false,
        val searchStationsState: StationItemState = StationItemState(),
        val recentStationsState: RecentSearchesState = RecentSearchesState()
    ) : Parcelable
    
    /**
     * Holds the list, loading flag and optional empty or error state for search results. All three
     * fields default to an empty, idle value.
     */
    @Parcelize
    data class StationItemState(
        val stations: List<Station> = emptyList(),
        val loadingInProgress: Boolean = false,
        val emptyState: EmptyErrorState? = null
    ) : Parcelable
    
    /**
     * Holds the same fields as StationItemState for recent searches, plus recentResetState, which
     * starts as AVAILABLE.
     */
    @Parcelize
    data class RecentSearchesState(
        val stations: List<Station> = emptyList(),
        val recentResetState: ActionState = ActionState.AVAILABLE,
        val loadingInProgress: Boolean = false,
        val emptyState: EmptyErrorState? = null
    ) : Parcelable
    
    sealed interface Intent {
        data object OnStart : Intent
        data class OnSearchTextUpdated(val searchText: String) : Intent
        /**
         * The clicked item carries its own FromToType alongside the one already stored in
         * State.type.
         */
        data class OnSearchItemClicked(val station: Station, val type:FromToType) : Intent
        data object OnRetryClicked : Intent // При ошибке - повторить загрузку
        data object OnBackPressed : Intent
        data object OnStop : Intent
        data object OnRecentResetClicked : Intent // Нажатие на кнопку сброса недавних поисков
    }
    
    /**
     * Init is the only Action.
     */
    sealed interface Action {
        data object Init : Action
    }
    
   
    sealed interface Result {
        /**
         * Carries the text and the active flag together so that both State fields change in one
         * step.
         */
        data class SearchTextUpdated(val searchText: String, val isSearchStateActive: Boolean) : Result
        
        /**
         * Each subtype updates one field of searchStationsState.
         */
        sealed interface SearchStationLoading : Result {
            data class UpdateSearchData(val stations: List<Station>) : SearchStationLoading
            data class UpdateLoading(val isLoading: Boolean) : SearchStationLoading
            data class UpdateEmptyState(val emptyState: EmptyErrorState) : SearchStationLoading
        }
        
        /**
         * Each subtype updates one field of recentStationsState, including its reset-button state.
         */
        sealed interface RecentSearchesLoading : Result {
            data class UpdateRecentData(val stations: List<Station>) : RecentSearchesLoading
            data class UpdateLoading(val isLoading: Boolean) : RecentSearchesLoading
            data class UpdateEmptyState(val emptyState: EmptyErrorState) : RecentSearchesLoading
            data class RecentResetStateChanged(val state: ActionState) : RecentSearchesLoading
        }
    }
    
    sealed interface Label {
        data class Logout(val phone: String?) : Label
        data object Back : Label
        data class SetInitialSearchText(val text: String) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        /**
         * Returns the chosen SearchStation with the back navigation, unlike the plain Back label.
         */
        data class BackWithResult(val searchStation: SearchStation) : Label
    }
}
