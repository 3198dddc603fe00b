/*
 * Declares the contract of an MVIKotlin store for picking a place on a map to add as a favorite.
 * UI events come in as Intents, and Actions and Results are internal steps that turn them into new
 * State. One-off effects such as navigation, popups, camera moves and logout go out as Labels.
 * State is Parcelable, so the store's data can be saved and restored by Android. Its current
 * object and that object's favorite type are recomputed from the stored lists rather than kept
 * separately.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.dgis.sdk.coordinates.GeoRect
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Rect

interface AddFavoriteOnMapStore : Store<AddFavoriteOnMapStore.Intent,
        AddFavoriteOnMapStore.State,
        AddFavoriteOnMapStore.Label> {

    /**
     * Every input the UI can send, covering map camera and visible-area changes, object taps,
     * lifecycle, back, region choice and location-permission answers.
     */
    sealed interface Intent {
        data class CameraPositionUpdated(val position: CameraPosition) : Intent
        data class OnMapObjectSelected(val id: MapObjectId) : Intent
        data class OnVisibleRectUpdated(val visibleRect: GeoRect) : Intent
        data object OnMapObjectClosed : Intent

        data object OnStarted : Intent
        data object OnStopped : Intent

        data object MapReady : Intent

        data class OnMapObjectTapped(val id: MapObjectId) : Intent
        data class OnMapObjectRequested(val id: MapObjectId) : Intent
        data object OnRefresh : Intent

        data object OnBackPressed : Intent
        data object OnChooseRegionClicked : Intent
        data class OnChooseRegionResult(val region: Region) : Intent

        data object LocationPermissionGranted : Intent
        data object LocationPermissionDenied : Intent
    }

    /**
     * Actions are not among the Store's type parameters, so they can only be produced inside an
     * implementation; Init is the sole one.
     */
    sealed interface Action {
        data object Init : Action
    }

    /**
     * Results are not exposed through the Store type either; each names one change to State,
     * applied by whatever reduces them.
     */
    sealed interface Result {
        data class UpdateVisibleBox(val rect: Rect) : Result
        data class UpdateCameraPosition(val position: CameraPosition) : Result
        data class UpdateUserMunicipality(val municipality: Municipality?) : Result
        data class UpdateRegion(val region: Region) : Result
        data class UpdateSearchResult(val searchResult: SearchResult?) : Result
        data class UpdateLoadingState(val state: ActionState) : Result
        data class UpdateFavorites(val favorites: List<FavoriteObject>) : Result
        /**
         * Carries the stack strategy with the object so that the reducer can decide how
         * openedMapObjects changes.
         */
        data class MapObjectShowed(val mapObject: MapObject, val strategy: AddFavoriteOnMapObjectStackStrategy) : Result
        data object MapObjectClosed : Result
        data object ClearObjects : Result
        data class UpdatePermissionState(val isGranted: Boolean) : Result
        data class UpdateIsChooseRegionResult(val isChosen: Boolean) : Result
        data class UpdateErrorState(val errorState: EmptyErrorState?) : Result
    }

    /**
     * Labels are not kept in State; each is a single event for the view or navigation to act on.
     */
    sealed interface Label {
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data object OpenChooseRegionScreen : Label
        data object CheckLocationPermissions : Label
        data class MoveCameraToPosition(val position: CameraPosition) : Label
        data class MapObjectSelected(val id: MapObjectId) : Label
        data class Logout(val phone: String?) : Label
        data class ShowMapObjectDetails(
            val mapObject: MapObject,
            val isFavorite: Boolean,
            val strategy: AddFavoriteOnMapObjectStackStrategy
        ) : Label

        data object Back : Label
    }

    /**
     * openedMapObjects acts as a stack, and its last element is the object being shown. Because
     * State is a data class, every copy() runs the constructor again, so the derived properties
     * below always match the lists they come from.
     */
    @Parcelize
    data class State(
        val currentVisibleBox: Rect? = null,
        val cameraPosition: CameraPosition = CameraPosition.EMPTY,
        val userMunicipality: Municipality? = null,
        val region: Region? = null,
        val userCityName: String? = null,
        val loadingState: ActionState = ActionState.AVAILABLE,
        val searchResult: SearchResult? = null,
        val openedMapObjects: List<MapObject> = emptyList(),
        val favoriteObjects: List<FavoriteObject> = emptyList(),
        val isChooseRegionResult: Boolean = false,
        val isPermissionGranted: Boolean = false,
        val favoriteType: FavoriteType = FavoriteType.COMMON,
        val errorState: EmptyErrorState? = null
    ) : Parcelable{
        // Derived from the constructor properties, so not written to the parcel.
        @IgnoredOnParcel
        val currentOpenedMapObject: MapObject? = openedMapObjects.lastOrNull()

        /**
         * Looks up the open object's id among favoriteObjects and takes the first match. For
         * example, with openedMapObjects = [A, B] and a favorite whose objectId equals B.id, this
         * gives that favorite's type. If nothing matches, it is null. If nothing is open, each
         * objectId is compared with null.
         */
        @IgnoredOnParcel
        val currentMapObjectFavoriteType: FavoriteType? = favoriteObjects
            .firstOrNull { it.objectId == currentOpenedMapObject?.id }
            ?.favoriteType
    }
}
