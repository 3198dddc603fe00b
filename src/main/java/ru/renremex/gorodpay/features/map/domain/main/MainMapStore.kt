/*
 * Defines the contract of the main map screen's MVIKotlin store. The executor turns Intents from
 * the screen and the Init action into Results, the reducer folds those into State, and Labels go
 * out to the screen as one-off commands. State is parcelable so it can be kept and restored. It
 * stores only lists and plain values, and works out its current map object, realtime route id and
 * favorite type from them.
 */
package ru.renremex.gorodpay.features.map.domain.main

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
import ru.renremex.gorodpay.features.map.domain.dto.RealtimeTransport
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Rect

interface MainMapStore :
    Store<MainMapStore.Intent, MainMapStore.State, MainMapStore.Label> {

    /**
     * Sealed, so a when over Intent can be exhaustive, and a newly added intent fails to compile
     * until it is handled.
     */
    sealed interface Intent {
        data class CameraPositionUpdated(val position: CameraPosition) : Intent
        data class OnVisibleRectUpdated(val visibleRect: GeoRect) : Intent
        data object MapReady : Intent
        data object OnSearchClicked : Intent
        data class OnSearchResult(val searchResult: SearchResult?) : Intent
        data object OnRequestLocationPermission : Intent
        data object LocationPermissionGranted : Intent
        data object LocationPermissionDenied : Intent
        data object OnOpenLocationSettingsClicked : Intent
        data class OnMapObjectTapped(val id: MapObjectId) : Intent
        data object OnMapObjectClosed : Intent
        data class OnMapObjectRequested(val id: MapObjectId) : Intent
        data class OnFavoriteMapObjectClicked(val id: MapObjectId, val isFavorite: Boolean) : Intent
        data class OnFavoriteMapObjectChosen(val id: MapObjectId) : Intent
        data object OnBackPressed : Intent
        data object OnChooseRegionClicked : Intent
        data object OnStarted : Intent
        data object OnRefresh : Intent
        data object OnFavoriteClicked : Intent
        data object OnStopped : Intent
        data object OnPaused : Intent
        data class OnBuildRouteClicked(val isFromMap: Boolean) : Intent
        data class OnChooseRegionResult(val region: Region) : Intent
    }

    /**
     * Unlike Intent and Label, this is not sealed, so a when over Action or Result needs an else
     * branch.
     */
    interface Action {
        data object Init : Action
    }

    /**
     * Each Result carries either a new value for one State field or one change to the
     * opened-objects list.
     */
    interface Result {
        data class UpdateCameraPosition(val position: CameraPosition) : Result
        data class UpdateVisibleBox(val rect: Rect) : Result
        data class UpdateRealtimeTransport(val transport: Set<RealtimeTransport>) : Result
        data class UpdateUserMunicipality(val municipality: Municipality?) : Result
        data class UpdateLoadingState(val state: ActionState) : Result
        data class UpdateSearchResult(val searchResult: SearchResult?) : Result
        data class UpdateRegion(val region: Region) : Result
        data class UpdateIsChooseRegionResult(val isChosen: Boolean) : Result
        data class UpdatePermissionState(val isGranted: Boolean) : Result
        /**
         * Pairs the object with a MapObjectStackStrategy, so the reducer can decide how the object
         * joins openedMapObjects, whose last element counts as the current object.
         */
        data class MapObjectShowed(
            val mapObject: MapObject,
            val strategy: MapObjectStackStrategy
        ) : Result
        data object MapObjectClosed : Result
        data object ClearObjects : Result
        data class UpdateRealtimeRouteId(val id: String) : Result
        data class UpdateFavorites(val favorites: List<FavoriteObject>) : Result
        data class UpdateErrorState(val errorState: EmptyErrorState?) : Result
    }

    /**
     * Labels are one-off events such as navigation, popups and camera moves. They are not kept in
     * State, so they are not replayed after a restore.
     */
    sealed interface Label {
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class OpenRoutingScreen(
            val routePoints: RoutePoints,
            val regionId: String?
        ) : Label
        data class OpenSearchScreen(
            val searchType: SearchType,
            val searchResult: SearchResult?
        ) : Label
        data object CheckLocationPermissions : Label
        data object Back : Label
        data object OpenChooseRegionScreen : Label
        data class MoveCameraToPosition(val position: CameraPosition) : Label
        data class ShowMapObjectDetails(
            val mapObject: MapObject,
            val isFavorite: Boolean,
            val strategy: MapObjectStackStrategy
        ) : Label
        data class OpenFavoritesScreen(val regionId: String) : Label
        data class Logout(val phone: String?) : Label
    }

    /**
     * Every field has a default, so State() is the starting state: no opened objects or favorites,
     * AVAILABLE loading and permission not granted. Only constructor fields count in equals, copy
     * and parcelling.
     */
    @Parcelize
    data class State(
        val currentVisibleBox: Rect? = null,
        val cameraPosition: CameraPosition = CameraPosition.EMPTY,
        val realtimeTransport: Set<RealtimeTransport> = setOf(),
        val userMunicipality: Municipality? = null,
        val region: Region? = null,
        val userCityName: String? = null,
        val loadingState: ActionState = ActionState.AVAILABLE,
        val searchResult: SearchResult? = null,
        val openedMapObjects: List<MapObject> = emptyList(),
        val favoriteObjects: List<FavoriteObject> = emptyList(),
        val isChooseRegionResult: Boolean = false,
        val isPermissionGranted: Boolean = false,
        val errorState: EmptyErrorState? = null
    ) : Parcelable {

        /**
         * Derived fields are skipped when parcelling and recomputed on every construction,
         * including copy and restore, so they always follow openedMapObjects and favoriteObjects.
         * The last opened object is current, or null when the list is empty.
         */
        @IgnoredOnParcel
        val currentOpenedMapObject: MapObject? = openedMapObjects.lastOrNull()

        /**
         * Set only when the top of the stack is a Route. It is null for any other object, even if
         * a Route sits lower in the list.
         */
        @IgnoredOnParcel
        val realtimeRouteId: String? = (openedMapObjects.lastOrNull() as? Route)?.realtimeRouteId

        /**
         * Uses the first favorite whose objectId matches, so among duplicates the earliest entry
         * wins. It depends on currentOpenedMapObject being declared above, because property
         * initializers run in order.
         */
        @IgnoredOnParcel
        val currentMapObjectFavoriteType: FavoriteType? = favoriteObjects
            .firstOrNull { it.objectId == currentOpenedMapObject?.id }
            ?.favoriteType

    }
}
