/*
 * Defines the MVIKotlin store contract for the train-ticket main screen, but not the logic. The UI
 * sends Intent values in, and the store sends State and Label values out. State is Parcelable so
 * it can be saved and restored. Its defaults describe the first frame: the loading screen with
 * empty ticket and favorite-route lists. Action values start work when the store boots, and Result
 * values are the updates that become new State.
 */
package ru.renremex.gorodpay.trainticket.domain.main

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.pagination.PagedLoadingState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.trainticket.domain.dto.BuyResult
import ru.renremex.gorodpay.trainticket.domain.dto.FavoriteRoute
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.presentation.main.recycler.FavoriteRouteItem

/**
 * Ties the three public type parameters to the nested types. Action and Result are not part of the
 * Store signature, so they stay internal to whatever builds this store.
 */
interface TrainTicketStore :
    Store<TrainTicketStore.Intent, TrainTicketStore.State, TrainTicketStore.Label> {

    /**
     * UI events
     */
    sealed interface Intent {
        data object OnStart : Intent
        data object OnStop : Intent
        data object OnBackPressed : Intent
        data object OnAllTicketsPressed : Intent
        data object OnRotatePressed : Intent
        data object OnRefresh : Intent
        data object OnAddFavoriteRouteClicked : Intent
        data object OnTicketDetailsInfoClicked : Intent
        data object OnScrolledFavoriteToEnd : Intent
        /**
         * Carries the whole recycler item, not just an id, so the handler has the route data
         * without a lookup.
         */
        data class OnFavoriteRouteIconClicked(val item: FavoriteRouteItem) : Intent
        data class OnSuccessStateResult(val isButtonClicked: Boolean) : Intent
        data class OnBuyTicketResult(val result: BuyResult) : Intent
        data class AddFavoriteRoute(val stationInfo: StationInfo) : Intent
        data class OnSearchStationResult(val stationInfo: StationInfo) : Intent
        data class OnSearchStationPressed(val type: FromToType) : Intent
        /**
         * Needs both the invoice and order identifiers, and these arrive together with
         * Label.OpenTicketDetails parameters.
         */
        data class OnTicketDetailsPressed(
            val id: InvoiceId,
            val orderId: OrderId,
        ) : Intent
        /**
         * stationInfo defaults to null, so the intent can be sent with no route chosen yet.
         */
        data class OnSearchRouteClicked(
            val stationInfo: StationInfo? = null,
        ) : Intent
    }

    /**
     * UI states
     */
    @Parcelize
    data class State(
        val screenState: LceState = LceState.IS_LOADING,
        val enableSwipeRefresh: Boolean = false,
        val emptyTicketState: EmptyErrorState? = null,
        val emptyFavoriteRouteState: EmptyErrorState? = null,
        val tickets: List<Ticket> = emptyList(),
        val favoriteRouters: List<FavoriteRoute> = emptyList(),
        val stationInfo: StationInfo = StationInfo(),
        val boughtTicketId: InvoiceId? = null,
        val isFavoriteRouteAdded: Boolean = false,
        val favoritePagedLoadingState: PagedLoadingState = PagedLoadingState.None,
    ) : Parcelable

    /**
     * UI events
     */
    sealed interface Label {
        data object Back : Label
        data object OpenInfoScreen : Label
        data object OpenTickets : Label
        data object OpenAddFavoriteRouteScreen : Label
        /**
         * The phone value is nullable, so whoever handles this label must cope with a missing
         * number.
         */
        data class Logout(val phone: String?) : Label
        /**
         * Popup and dialog labels carry ready-made models, so the screen only displays them.
         */
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class ShowDialog(val model: DialogMessage): Label
        data class OpenSearchStation(val searchStation: SearchStation) : Label
        data class OpenTimetableScreen(val stationInfo: StationInfo) : Label
        data class OpenTicketDetails(val params: TicketDetailsParams) : Label
    }

    /**
     * Actions triggered at the start of the store
     */
    sealed interface Action {
        /**
         * Init is the only action, so the store has a single startup path.
         */
        data object Init : Action
    }

    /**
     * Outcomes of intents and actions that update the state.
     */
    sealed interface Result {
        /**
         * Carries a complete list that matches State.tickets rather than a single added ticket.
         */
        data class TicketsLoaded(val tickets: List<Ticket>) : Result
        data class FavoriteRoutersLoaded(val routers: List<FavoriteRoute>) : Result
        /**
         * The favorite-route and ticket empty states get separate results, matching their separate
         * nullable fields in State.
         */
        data class UpdateFavoriteRouteEmptyState(val emptyState: EmptyErrorState) : Result
        data class UpdateTicketEmptyState(val emptyState: EmptyErrorState) : Result
        data class UpdateScreenState(val state: LceState) : Result
        data class UpdateStationInfo(val stationInfo: StationInfo) : Result
        /**
         * The id is nullable like State.boughtTicketId, so this result can also carry null.
         */
        data class UpdateBoughtTicketId(
            val id: InvoiceId?,
        ) : Result


        data class UpdateIsFavoriteRouteAdded(
            val isAdded: Boolean,
        ) : Result

        /**
         * Pairs with Intent.OnScrolledFavoriteToEnd and State.favoritePagedLoadingState, which
         * starts as PagedLoadingState.None.
         */
        data class UpdateFavoritePagedLoadingState(
            val state: PagedLoadingState,
        ) : Result
    }
}
