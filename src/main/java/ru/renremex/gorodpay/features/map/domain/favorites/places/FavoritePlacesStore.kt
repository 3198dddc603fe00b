/*
 * Declares the MVIKotlin store contract for the list of favorite places. UI events arrive as
 * Intent, the executor's single Result replaces the places with their loading state, and State
 * holds that list. Label carries one-off effects: going back, showing a place on the map, the
 * place actions dialog, add/edit/delete/route requests and the rename request. The places are
 * pushed in from the parent favorites screen through OnModelUpdated.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

interface FavoritePlacesStore : Store<FavoritePlacesStore.Intent, FavoritePlacesStore.State, FavoritePlacesStore.Label> {

    /**
     * Parcelable so it can be saved and restored. places stays null until the parent pushes data,
     * and actionState starts as IN_PROGRESS, so a new store reads as loading.
     */
    @Parcelize
    data class State(
        val places: List<FavoriteObject>? = null,
        val actionState: ActionState = ActionState.IN_PROGRESS
    ) : Parcelable {

        /**
         * Returns the first place with a matching id, or null when places is null or has no match.
         */
        fun getPlaceById(id: FavoriteObjectId): FavoriteObject? {
            return places?.find { it.id == id }
        }
    }

    sealed interface Intent {
        data object OnBackPressed : Intent
        data object OnHomeSetAddressClicked : Intent
        data object OnWorkSetAddressClicked : Intent
        data object OnAddPlaceClicked : Intent

        data class OnPlaceClicked(val objectId: FavoriteObjectId) : Intent
        /**
         * isMapPlace is true for rows of ordinary map objects, which can be renamed, and false for
         * the home and work rows.
         */
        data class OnPlaceActionsClicked(val objectId: FavoriteObjectId, val isMapPlace: Boolean) : Intent
        data class OnEditPlaceClicked(val id: FavoriteObjectId) : Intent
        data class OnDeletePlaceClicked(val id: FavoriteObjectId) : Intent
        data class OnRenamePlaceClicked(val id: FavoriteObjectId) : Intent
        data class OnRouteToHereClicked(val id: FavoriteObjectId) : Intent
        data class OnModelUpdated(
            val places: List<FavoriteObject>?,
            val actionState: ActionState
        ) : Intent
    }

    sealed interface Result {
        data class OnStateUpdated(
            val places: List<FavoriteObject>?,
            val state: ActionState
        ) : Result
    }

    sealed interface Label {
        data object Back : Label
        data class ShowOnMapResult(val id: MapObjectId) : Label
        data class ShowPlaceActionsDialog(val id: FavoriteObjectId, val renameEnable: Boolean) : Label
        data class RequestPlaceAction(val action: FavoriteAction) : Label
        data class RequestRenamePlaceAction(val place: FavoriteObject) : Label
    }
}
