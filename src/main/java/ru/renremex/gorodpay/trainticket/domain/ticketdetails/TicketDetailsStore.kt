/*
 * Declares the MVIKotlin store contract for the ticket details screen. The UI sends Intents, the
 * store's logic turns them into Results that are folded into State, and it emits Labels for
 * one-shot navigation and popups. The single Action is the startup signal. State is Parcelable by
 * hand so the screen can be saved and restored, which means its write and read sequences must
 * match field for field.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetails
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo

interface TicketDetailsStore : Store<TicketDetailsStore.Intent, TicketDetailsStore.State, TicketDetailsStore.Label> {

    sealed interface Intent {
        data object OnStart : Intent
        data object OnRetry : Intent
        data object OnBackPressed : Intent
        data object OnRefresh : Intent
        data object OnTicketDetailsInfoClicked : Intent
        data object OnValidationBarCodeClicked : Intent
        data object ReceiveCheck : Intent
        data class OnWatchRouteClicked(val orderId: OrderId) : Intent
        data class UpdateIsExpandTicket(val orderId: OrderId) : Intent
        data object OnStop: Intent
    }

    /**
     * Each Result carries one value for the store to apply to the current State.
     */
    sealed interface Result {
        data class ErrorStateUpdated(val state: EmptyErrorState?): Result
        data class UpdateScreenState(val state: LceState) : Result
        data class TicketDetailsLoaded(val ticket: TicketDetails) : Result
        data class UpdateIsLoadingTicketCheck(val isLoading: Boolean): Result
        data class UpdateTicketCheckEnabled(val isEnabled: Boolean): Result
        /**
         * The orderId defaults to null when none is passed.
         */
        data class UpdateIsExpandTicket(val orderId: OrderId? = null): Result
    }

    /**
     * In MVIKotlin, Actions come from the bootstrapper rather than the UI, so Init runs without
     * any user input.
     */
    sealed interface Action {
        data object Init: Action
    }

    /**
     * Labels are one-off events published to the view and never kept in State, so they are not
     * restored after recreation.
     */
    sealed interface Label {
        data class ShowPopup(val model: LceStatePopupScreenModel): Label
        data class Logout(val phone: String?): Label
        data class OpenCheckWebView(val url: String): Label
        data class OpenTrainRoute(val routeInfo: TicketInfo): Label
        data object Back : Label
        data object InfoScreen: Label
    }

    /**
     * With the defaults, a new State shows loading, has swipe-refresh off and has no ticket or
     * error.
     */
    data class State(
        val screenState: LceState = LceState.IS_LOADING,
        val enableSwipeRefresh: Boolean = false,
        val errorState: EmptyErrorState? = null,
        val ticketsDetails: TicketDetails? = null,
        val isLoadingTicketCheck: Boolean = false,
        val isTicketCheckEnabled: Boolean = false
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * createFromParcel reads values back strictly in this write order, so any field added or
         * reordered here must change there too.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The enum is stored by name, so renaming an LceState constant breaks restoring old
            // parcels.
            parcel.writeString(screenState.name)
            parcel.writeInt(if (enableSwipeRefresh) 1 else 0)
            parcel.writeParcelable(errorState, flags)
            parcel.writeParcelable(ticketsDetails, flags)
            parcel.writeInt(if (isLoadingTicketCheck) 1 else 0)
            parcel.writeInt(if (isTicketCheckEnabled) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    screenState = LceState.valueOf(parcel.readString()!!),
                    enableSwipeRefresh = parcel.readInt() != 0,
                    errorState = parcel.readParcelable(State::class.java.classLoader),
                    ticketsDetails = parcel.readParcelable(State::class.java.classLoader),
                    isLoadingTicketCheck = parcel.readInt() != 0,
                    isTicketCheckEnabled = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
}
