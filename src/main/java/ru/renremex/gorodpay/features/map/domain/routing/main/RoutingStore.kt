/*
 * Declares the contract of an MVIKotlin store for the route-building screen: the Intents the UI
 * sends, the Parcelable State it renders, and the Labels it emits as one-shot side effects such as
 * navigation, popups or logout. State holds an ordered list of route points plus two separately
 * loaded lists, favorites and recent searches, each with its own loading flag and empty or error
 * state. Action and Result are declared beside the store but are not among its type parameters, so
 * only an implementation works with them. Route points are addressed by UUID, while favorite and
 * recent items use String ids.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.PlaceRoutingPosition
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListData
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.routing.main.internaldto.RouteTab

interface RoutingStore :
    Store<
        RoutingStore.Intent,
        RoutingStore.State,
        RoutingStore.Label,
        > {

    sealed interface Intent {
        data object OnStarted : Intent

        data object OnStopped : Intent

        /**
         * Carries the point's UUID together with a flag for whether it is a new point, so one
         * intent serves both cases.
         */
        data class OnPointClicked(
            val id: UUID,
            val isNewPoint: Boolean,
        ) : Intent

        data class OnDeletePointClicked(
            val id: UUID,
        ) : Intent

        /**
         * Position is an index into the route point list, and the two flags record whether the
         * update came from a new point and whether it came from search.
         */
        data class OnPointUpdateRequest(
            val point: RoutePoint,
            val position: Int,
            val isFromNewPoint: Boolean,
            val isFromSearch: Boolean,
        ) : Intent

        /**
         * Both values are list indices, so dragging the first point to the third slot gives
         * oldPosition 0 and newPosition 2.
         */
        data class OnPointMoved(
            val oldPosition: Int,
            val newPosition: Int,
        ) : Intent

        data class OnRouteTypeClicked(
            val routeType: RouteType,
        ) : Intent

        data object OnCreateRouteClicked : Intent

        data object OnBackPressed : Intent

        data object OnFavoritesTabClicked : Intent

        data object OnRecentTabClicked : Intent

        data object OnFavoritesRefreshClicked : Intent

        data object OnRecentRefreshClicked : Intent

        data object OnRecentResetClicked : Intent

        /**
         * Favorites are looked up by String id, unlike route points, which use UUID.
         */
        data class OnFavoriteItemClicked(
            val id: String,
        ) : Intent

        data class OnRecentItemClicked(
            val id: String,
        ) : Intent
    }

    sealed interface Label {
        data object Back : Label

        /**
         * Carries what the map screen needs to build a route: the points, the chosen route type
         * and an optional region id.
         */
        data class OpenRouteMapScreen(
            val routePoints: RoutePoints,
            val selectedRouteType: RouteType,
            val regionId: String?,
        ) : Label

        data class ShowPopup(
            val model: LceStatePopupScreenModel,
        ) : Label

        /**
         * Asks to open point search for the slot at position, passing the search strategy, the
         * hint for which place in the route is being chosen, and the optional region.
         */
        data class OpenSearchPoint(
            val position: Int,
            val isFromNewPoint: Boolean,
            val searchStrategy: SearchStrategyData,
            val searchHintType: PlaceRoutingPosition,
            val regionId: String?,
        ) : Label
        data class Logout(val phone: String?): Label
    }

    /**
     * Parcelize generates the Parcelable code, so every field type here must itself be parcelable.
     * Only routePointsList and regionId lack defaults, so a fresh state starts on the favorites
     * tab with public transport selected, both lists empty and both still loading.
     */
    @Parcelize
    data class State(
        val routePointsList: List<RoutePointListData>,
        val regionId: String?,
        val selectedRouteType: RouteType = RouteType.PUBLIC_TRANSPORT,
        val selectedTab: RouteTab = RouteTab.FAVORITES,
        val favorites: List<FavoriteObject> = emptyList(),
        val favoritesEmptyState: EmptyErrorState? = null,
        val favoritesLoading: Boolean = true,
        val recent: List<RecentSearch> = emptyList(),
        val recentEmptyState: EmptyErrorState? = null,
        val recentLoading: Boolean = true,
        val recentResetState: ActionState = ActionState.AVAILABLE,
    ) : Parcelable

    sealed interface Action {
        data object Init : Action
    }

    /**
     * Each Result carries a complete new value for one State field; for example, UpdatePoints
     * holds the whole point list, not a single changed point.
     */
    sealed interface Result {
        data class UpdatePoints(
            val newList: List<RoutePointListData>,
        ) : Result

        data class UpdateRouteType(
            val type: RouteType,
        ) : Result

        data class UpdateTab(
            val tab: RouteTab,
        ) : Result

        data class UpdateFavorites(
            val favorites: List<FavoriteObject>,
        ) : Result

        /**
         * The value is nullable to match favoritesEmptyState in State.
         */
        data class UpdateFavoritesEmptyErrorState(
            val state: EmptyErrorState?,
        ) : Result

        data class UpdateRecent(
            val recent: List<RecentSearch>,
        ) : Result

        data class UpdateRecentEmptyErrorState(
            val state: EmptyErrorState?,
        ) : Result

        data class UpdateRecentLoading(
            val isLoading: Boolean,
        ) : Result

        data class UpdateFavoritesLoading(
            val isLoading: Boolean,
        ) : Result
    }
}
