/*
 * Defines the contract of an MVIKotlin store for a screen with two ticket lists, active and used.
 * UI events come in as Intents, the screen reads a single State, and Labels carry one-off events
 * such as going back, logging out, opening ticket details or showing a popup. Action and Result
 * are the internal messages: Init starts the work, and each Result describes one change to State.
 * State is Parcelable by hand, so writeToParcel and createFromParcel must keep exactly the same
 * field order.
 */
package ru.renremex.gorodpay.trainticket.domain.tickets

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.pagination.PagedLoadingState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType

interface TicketsStore : Store<TicketsStore.Intent, TicketsStore.State, TicketsStore.Label> {

    sealed interface Intent {
        data object OnRefresh : Intent
        data object OnStart : Intent
        data object OnStop : Intent
        data object OnBackPressed : Intent
        data class OnPageSelected(val currentPage: Int) : Intent
        /**
         * Carries a TicketType so one intent serves either list; OnRetry below does the same.
         */
        data class OnScrolledToEnd(val type: TicketType) : Intent
        data object OnBuyTicketClicked : Intent
        data object OnUsedTicketsClicked : Intent
        data class OnTicketClicked(val params: TicketDetailsParams) : Intent
        data class OnRetry(val type: TicketType) : Intent
    }

    sealed interface Label {
        data object Back : Label
        data class Logout(val phone: String?) : Label
        data class OpenTicketDetails(val params: TicketDetailsParams) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }

    /**
     * Each field comes in an active/used pair, and currentPageType picks which pair the screen
     * shows. A fresh State starts in loading, with swipe refresh off, on the Active page and with
     * no tickets.
     */
    data class State(
        val activeTickets: List<Ticket> = emptyList(),
        val usedTickets: List<Ticket> = emptyList(),
        val activeTicketsEmptyState: EmptyErrorState? = null,
        val usedTicketsEmptyState: EmptyErrorState? = null,
        val isNotActiveErrorEmptyState: Boolean = true,
        val isNotUsedErrorEmptyState: Boolean = true,
        val activePagedLoadingState: PagedLoadingState = PagedLoadingState.None,
        val usedPagedLoadingState: PagedLoadingState = PagedLoadingState.None,
        val screenState: LceState = LceState.IS_LOADING,
        val enableSwipeRefresh: Boolean = false,
        val currentPageType: TicketType = TicketType.Active,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Each list is written as its size followed by its items, so the reader knows how many to
         * read back. Booleans go in as 1 or 0 ints, and enums go in by name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(activeTickets.size)
            activeTickets.forEach { ticket -> parcel.writeParcelable(ticket, flags) }
            parcel.writeInt(usedTickets.size)
            usedTickets.forEach { ticket -> parcel.writeParcelable(ticket, flags) }
            parcel.writeParcelable(activeTicketsEmptyState, flags)
            parcel.writeParcelable(usedTicketsEmptyState, flags)
            parcel.writeInt(if (isNotActiveErrorEmptyState) 1 else 0)
            parcel.writeInt(if (isNotUsedErrorEmptyState) 1 else 0)
            parcel.writeParcelable(activePagedLoadingState, flags)
            parcel.writeParcelable(usedPagedLoadingState, flags)
            parcel.writeString(screenState.name)
            parcel.writeInt(if (enableSwipeRefresh) 1 else 0)
            // The enum is stored by name, so renaming a TicketType or LceState constant makes
            // previously saved state fail to restore.
            parcel.writeString(currentPageType.name)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Fields are read in the order they were written. List(n) calls its lambda n
                // times, so a stored size of 2 reads two tickets before reading the used list's
                // size. The empty states may come back null, but a null ticket, paged loading
                // state or enum string throws on the !! assertion.
                return State(
                    activeTickets = List(parcel.readInt()) {
                        parcel.readParcelable<Ticket>(this::class.java.classLoader)!!
                    },
                    usedTickets = List(parcel.readInt()) {
                        parcel.readParcelable<Ticket>(this::class.java.classLoader)!!
                    },
                    activeTicketsEmptyState = parcel.readParcelable(this::class.java.classLoader),
                    usedTicketsEmptyState = parcel.readParcelable(this::class.java.classLoader),
                    isNotActiveErrorEmptyState =  parcel.readInt() != 0,
                    isNotUsedErrorEmptyState =  parcel.readInt() != 0,
                    activePagedLoadingState = parcel.readParcelable(this::class.java.classLoader)!!,
                    usedPagedLoadingState = parcel.readParcelable(this::class.java.classLoader)!!,
                    screenState = LceState.valueOf(parcel.readString()!!),
                    enableSwipeRefresh = parcel.readInt() != 0,
                    currentPageType = TicketType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }

    }

    /**
     * Init is an internal trigger, separate from any UI Intent.
     */
    sealed interface Action {
        data object Init : Action
    }

    /**
     * Each Result changes one part of State. The variants that carry a TicketType choose whether
     * the active or the used fields change.
     */
    sealed interface Result {
        data class ActiveTicketsLoaded(val tickets: List<Ticket>) : Result
        data class UsedTicketsLoaded(val tickets: List<Ticket>) : Result
        data class UpdateTicketsEmptyState(
            val emptyState: EmptyErrorState?,
            val type: TicketType,
            val isNotErrorEmptyState: Boolean
        ) : Result

        data class UpdateScreenState(
            val state: LceState
        ) : Result

        /**
         * Carries a page index as an Int, not a TicketType, matching Intent.OnPageSelected.
         */
        data class UpdatePageType(
            val page: Int
        ) : Result

        data class UpdateTicketPagedLoadingState(
            val state: PagedLoadingState,
            val type: TicketType
        ) : Result
    }
}
