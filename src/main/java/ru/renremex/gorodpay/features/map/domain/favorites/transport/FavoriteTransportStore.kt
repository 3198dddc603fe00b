/*
 * Declares the MVIKotlin store contract for a list of favorite transport routes. UI events arrive
 * as Intent, state changes are expressed as Result, and State holds the routes with a loading
 * state and an optional error. Label carries one-off effects such as going back, dialogs and
 * reload requests to whoever observes the store. OnModelUpdated carries the same three values as
 * OnStateUpdated, so outside data enters through the intent path.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.transport

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

interface FavoriteTransportStore : Store<FavoriteTransportStore.Intent, FavoriteTransportStore.State, FavoriteTransportStore.Label> {

    /**
     * Parcelable so it can be saved and restored. routes stays null until data arrives, and
     * actionState starts as IN_PROGRESS, so a new store reads as loading.
     */
    @Parcelize
    data class State(
        val routes: List<FavoriteObject>? = null,
        val actionState: ActionState = ActionState.IN_PROGRESS,
        val errorMessage: ErrorMessage.InfoErrorMessage? = null
    ) : Parcelable {

        /**
         * Returns the first route with a matching id, or null when routes is null or has no match.
         */
        fun getRouteById(id: FavoriteObjectId): FavoriteObject? {
            return routes?.find { it.id == id }
        }
    }

    sealed interface Intent {
        data object OnBackPressed : Intent
        data object OnAddRouteClicked : Intent
        data object OnReloadClick : Intent

        data class OnDeleteRouteClicked(val id: FavoriteObjectId) : Intent
        data class OnRenameRouteClicked(val id: FavoriteObjectId) : Intent
        data class OnRouteClicked(val id: FavoriteObjectId) : Intent
        data class OnRouteActionsClicked(val id: FavoriteObjectId) : Intent
        data class OnModelUpdated(
            val routes: List<FavoriteObject>?,
            val actionState: ActionState,
            val errorMessage: ErrorMessage.InfoErrorMessage?
        ) : Intent
    }

    sealed interface Result {
        /**
         * places holds the same kind of list that State calls routes.
         */
        data class OnStateUpdated(
            val places: List<FavoriteObject>?,
            val state: ActionState,
            val errorMessage: ErrorMessage.InfoErrorMessage?
        ) : Result
    }

    sealed interface Label {
        data object Back : Label
        data object ReloadRequested : Label
        data class ShowRouteActionsDialog(val id: FavoriteObjectId) : Label
        data class RequestRouteAction(val action: FavoriteAction) : Label
        data class RequestRenameRouteAction(val favoriteObject: FavoriteObject) : Label
        data class ShowOnMapResult(val id: MapObjectId) : Label
    }
}
