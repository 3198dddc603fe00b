/*
 * Declares the contract of an MVIKotlin store for picking a route point on a map: its saved state,
 * incoming intents, internal results and one-shot labels. By the library's convention, screen
 * events arrive as Intent values and the bootstrap Init as an Action. The executor turns these
 * into Result values, which the reducer folds into State, and into Label values that the host
 * screen handles once, such as camera moves, navigation, popups and logout. State is Parcelable so
 * it can be saved and restored.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap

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
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Rect

/**
 * Binds the store to Intent as input, State as output and Label as side effects, so every consumer
 * sees only these three nested types.
 */
interface ChoosePointOnMapStore : Store<ChoosePointOnMapStore.Intent, ChoosePointOnMapStore.State, ChoosePointOnMapStore.Label> {
    /**
     * All fields have defaults, so State() is the initial empty screen: no region, no search
     * result, loading AVAILABLE and permission not granted.
     */
    @Parcelize
    data class State(
        val currentVisibleBox: Rect? = null,
        val cameraPosition: CameraPosition = CameraPosition.EMPTY,
        val loadingState: ActionState = ActionState.AVAILABLE,
        val errorState: EmptyErrorState? = null,
        val userMunicipality: Municipality? = null,
        val userCityName: String? = null,

        val region: Region? = null,
        val isChooseRegionResult: Boolean = false,

        val isPermissionGranted: Boolean = false,

        val searchResult: SearchResult? = null,
        val favoriteObjects: List<FavoriteObject> = emptyList(),
        val openedMapObjects: List<MapObject> = emptyList(),
    ) : Parcelable {
        /**
         * Parcelize writes only primary-constructor properties, so this body property is skipped
         * when saving and recomputed on every construction or copy. For example, openedMapObjects
         * [A, B] gives B, and an empty list gives null.
         */
        @IgnoredOnParcel
        val currentOpenedMapObject: MapObject? = openedMapObjects.lastOrNull()

        /**
         * Also recomputed on construction, so a copy that changes favoriteObjects or
         * openedMapObjects updates it. The first favorite with a matching objectId wins, and it is
         * null when none matches.
         */
        @IgnoredOnParcel
        val currentMapObjectFavoriteType: FavoriteType? =
            favoriteObjects.find { it.objectId == currentOpenedMapObject?.id }?.favoriteType
    }

    /**
     * Init is the only action, so bootstrapping emits exactly one internal trigger before any
     * intent.
     */
    sealed interface Action {
        data object Init : Action
    }

    sealed interface Intent {
        data object OnStarted : Intent
        data object OnStopped : Intent
        data object OnMapObjectClosed : Intent

        data object OnBackPressed : Intent

        data object MapReady : Intent
        data class CameraPositionUpdated(val position: CameraPosition) : Intent

        data class OnMapObjectTapped(val id: MapObjectId) : Intent
        data class OnMapObjectRequested(val id: MapObjectId) : Intent
        data class OnMapObjectSelected(val routePoint: RoutePoint) : Intent

        data class OnVisibleRectUpdated(val visibleRect: GeoRect) : Intent

        data object LocationPermissionGranted : Intent
        data object LocationPermissionDenied : Intent

        data object OnRefresh : Intent

        data object OnChooseRegionClicked : Intent
        data class OnChooseRegionResult(val region: Region) : Intent
    }

    /**
     * Each Result replaces a single State field or list, so every change to the saved state goes
     * through one of these.
     */
    sealed interface Result {
        data class UpdateCameraPosition(val position: CameraPosition) : Result
        data class UpdateVisibleBox(val rect: Rect) : Result

        data class UpdateUserMunicipality(val municipality: Municipality?) : Result
        data class UpdateLoadingState(val state: ActionState) : Result
        data class UpdateErrorState(val errorState: EmptyErrorState?) : Result
        data class UpdatePermissionState(val isGranted: Boolean) : Result

        data class UpdateSearchResult(val searchResult: SearchResult?) : Result
        data class UpdateRegion(val region: Region) : Result
        data class UpdateIsChooseRegionResult(val isChosen: Boolean) : Result

        data class UpdateFavorites(val favorites: List<FavoriteObject>) : Result

        /**
         * Pairs the shown object with a stack strategy, the same value that ShowMapObjectDetails
         * later carries to the screen.
         */
        data class MapObjectShowed(
            val mapObject: MapObject,
            val strategy: ChoosePointOnMapObjectStackStrategy,
        ) : Result

        /**
         * MapObjectClosed and ClearObjects carry no data, so any change to openedMapObjects they
         * make depends only on the current state.
         */
        data object MapObjectClosed : Result
        data object ClearObjects : Result
    }

    /**
     * Labels are not kept in State, so they are not restored along with the saved state.
     */
    sealed interface Label {
        data object CheckLocationPermissions : Label
        data class MoveCameraToPosition(val position: CameraPosition) : Label
        data object OpenChooseRegionScreen : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        /**
         * Carries isFavorite as a plain Boolean rather than the FavoriteType from State.
         */
        data class ShowMapObjectDetails(
            val mapObject: MapObject,
            val isFavorite: Boolean,
            val strategy: ChoosePointOnMapObjectStackStrategy,
        ) : Label
        data class MapObjectSelected(val routePoint: RoutePoint) : Label
        data object Back : Label
        /**
         * The phone value is nullable, so the receiver must handle logout without a number.
         */
        data class Logout(val phone: String?) : Label
    }
}
