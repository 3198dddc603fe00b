/*
 * Declares the MVIKotlin contract for the screen that builds a favourite route. UI events come in
 * as Intents. The executor turns them into Results, which the reducer folds into the parcelable
 * State. Navigation leaves as Labels. Init is the single action the bootstrapper sends when the
 * store starts.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo

interface AddFavoriteRouteStore : Store<AddFavoriteRouteStore.Intent, AddFavoriteRouteStore.State, AddFavoriteRouteStore.Label> {

    /**
     * Station search results and route-name edits come back in as intents, so the store alone
     * decides how they change State.
     */
    sealed interface Intent {
        data class OnSearchStationPressed(val type: FromToType) : Intent
        data class OnSearchStationResult(val stationInfo: StationInfo) : Intent
        data class OnRouteNameUpdate(val routeName: String) : Intent
        data object OnRotatePressed : Intent
        data object OnBackPressed : Intent
        data object OnAddFavoriteRouteClicked : Intent
    }

    /**
     * State is Parcelable so the factory's state keeper can save it and restore it. Its defaults
     * are an empty description and a default StationInfo.
     */
    @Parcelize
    data class State(val routeDescription: String = "", val stationInfo: StationInfo = StationInfo()) : Parcelable

    sealed interface Result {
        data class UpdateStationInfo(val stationInfo: StationInfo) : Result
        data class UpdateRouteDescription(val routeDescription: String) : Result
    }

    /**
     * Labels are one-off side effects kept out of State, so the state keeper never restores them.
     */
    sealed interface Label {
        data object Back : Label
        data class BackWithResult(val stationInfo: StationInfo) : Label
        data class OpenSearchStation(val searchStation: SearchStation) : Label
    }

    sealed interface Action {
        data object Init : Action
    }
}
