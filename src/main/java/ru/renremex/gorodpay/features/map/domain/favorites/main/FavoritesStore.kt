/*
 * Defines the contract of an MVIKotlin store for a user's favorite places and addresses. Screens
 * send Intents, the store answers with Labels for one-off effects such as navigation, popups and
 * snackbars, and it folds internal Results into a State that the UI renders. Action holds only
 * Init, the single bootstrap action available to the store. Every navigation Label carries the
 * region id, so the screens it opens stay scoped to the same region as the State.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

interface FavoritesStore :
    Store<FavoritesStore.Intent, FavoritesStore.State, FavoritesStore.Label> {

    sealed interface Intent {
        data object OnStart : Intent
        data object OnStop : Intent
        data object ReloadFavorites : Intent
        data class OnRequestActionFavoriteObject(val action: FavoriteAction) : Intent
        data class OnAddSearchResult(val searchResult: SearchResult, val type: FavoriteType) :
            Intent

        data object OnBackPressed : Intent
        data class OnEditSearchResult(
            val searchResult: SearchResult,
            val id: FavoriteObjectId
        ) : Intent

        data class OnAddMapResult(
            val mapObjectId: MapObjectId,
            val type: FavoriteType
        ) : Intent
    }

    sealed interface Label {
        data class OpenSearchScreenForAdd(
            val type: FavoriteType,
            val isPlace: Boolean,
            val regionId: String
        ) : Label

        data class OpenSearchScreenForEdit(
            val favoriteObject: FavoriteObject,
            val regionId: String
        ) : Label

        data class OpenRouteScreen(
            val routePoints: RoutePoints,
            val regionId: String
        ) : Label

        data object Back : Label
        data class Logout(val phone: String?) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class ShowDeleteSuccessSnackBar(val objectIsPlace: Boolean) : Label
    }

    /**
     * Init is the only bootstrap action, so any startup work has a single entry point.
     */
    sealed interface Action {
        data object Init : Action
    }

    /**
     * Parcelable so the state can be saved and restored across process death. A fresh state has
     * favoriteObjects set to null, which stays distinct from a loaded empty list, and actionState
     * set to IN_PROGRESS. Only regionId must be supplied.
     */
    @Parcelize
    data class State(
        val regionId: String,
        val favoriteObjects: List<FavoriteObject>? = null,
        val actionState: ActionState = ActionState.IN_PROGRESS,
        val errorMessage: ErrorMessage.InfoErrorMessage? = null
    ) : Parcelable {
        /**
         * Linear search over the loaded list. It returns null when the list is still null or no id
         * matches, and the first match when ids repeat.
         */
        fun getPlaceById(id: FavoriteObjectId): FavoriteObject? {
            return favoriteObjects?.find { it.id == id }
        }
    }

    /**
     * Results are the internal changes the store reduces into State. Each one carries a loading
     * error, a new list of favorites or a new action status.
     */
    sealed interface Result {
        data class FavoriteObjectsLoadingError(
            val message: ErrorMessage.InfoErrorMessage,
        ) : Result

        data class FavoriteObjectsUpdated(
            val places: List<FavoriteObject>,
        ) : Result

        data class ActionStateUpdated(
            val state: ActionState
        ) : Result
    }
}
