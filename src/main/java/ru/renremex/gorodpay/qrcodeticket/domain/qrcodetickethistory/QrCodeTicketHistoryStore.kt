/*
 * Declares the contract of an MVIKotlin store for a QR-ticket history screen. Intents from the
 * screen go in, and a parcelable State comes out describing active tickets, a month summary, a
 * paged list of rides and the current filter. One-off Labels request navigation, pickers, popups
 * or logout. Action and Result are not among the Store type parameters, so callers never send or
 * observe them; they are internal vocabulary for an implementation.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import java.util.Date

import kotlinx.parcelize.Parcelize

import me.aartikov.replica.paged.PagedLoadingStatus

import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId

interface QrCodeTicketHistoryStore :
    Store<QrCodeTicketHistoryStore.Intent, QrCodeTicketHistoryStore.State, QrCodeTicketHistoryStore.Label> {

    sealed interface Intent {
        data object OnBackPressed : Intent

        data object OnQrInfoClick : Intent

        /**
         * The id is a nullable Long, while OpenTicketDetailsScreen needs a QrCodeTransactionId, so
         * a handler must convert it and decide what happens on null.
         */
        data class OnTicketClick(val transactionId: Long?) : Intent

        data object OnRefresh : Intent

        data class OnTransportSelected(val ids: List<String>) : Intent

        data class OnFilterClick(val id: Long) : Intent

        /**
         * Nothing here checks that from precedes to.
         */
        data class OnDatesPeriodSelected(val from: Date, val to: Date) : Intent
        /**
         * Sent when the rides list is scrolled to its end; ridesPagedLoadingState reflects the
         * paging that follows.
         */
        data object OnScrolledToEnd : Intent

        data object OnStart : Intent

        data object OnStop : Intent
    }

    /**
     * Parcelable so the whole state can be written into a Bundle; a fresh State starts with
     * isLoading true and no error states.
     */
    @Parcelize
    data class State(
        val isRefreshing: Boolean = false,
        val isLoading: Boolean = true,
        val activeTickets: List<QrCodeTicket> = emptyList(),
        val activeTicketsErrorState: EmptyErrorState? = null,
        val monthSummary: MonthSummary? = null,
        val rides: List<RideModel> = emptyList(),
        val ridesPagedLoadingState: PagedLoadingStatus = PagedLoadingStatus.None,
        val ridesEmptyErrorState: EmptyErrorState? = null,
        val filterState: BankCardDetailsFilterState = BankCardDetailsFilterState()
    ) : Parcelable

    sealed interface Action {
        data object Init : Action
    }

    /**
     * Each Result carries the new value of a single State field.
     */
    sealed interface Result {
        data class UpdateRefreshState(val isRefreshing: Boolean) : Result

        data class UpdateLoadingState(val isLoading: Boolean) : Result

        data class ActiveTicketsUpdated(val tickets: List<QrCodeTicket>) : Result

        data class UpdateActiveTicketsErrorState(val errorState: EmptyErrorState) : Result

        data class SummaryStateUpdated(val summary: MonthSummary?) : Result

        data class RidesUpdated(val rides: List<RideModel>) : Result

        data class UpdateRidesEmptyErrorState(val emptyState: EmptyErrorState?) : Result

        data class UpdateRidesPagedLoadingState(val state: PagedLoadingStatus) : Result

        data class FilterStateUpdated(val state: BankCardDetailsFilterState) : Result
    }

    sealed interface Label {
        data object Back : Label
        data class Logout(val phone: String?) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label

        data object OpenQrInfoScreen : Label

        data class OpenTicketDetailsScreen(val transactionId: QrCodeTransactionId) : Label

        /**
         * Transports go out here as Int, but OnTransportSelected returns String ids, so the two
         * need converting.
         */
        data class ShowTransportPicker(val selectedTransports: List<Int>? = null) : Label

        data object ShowDatePicker : Label
    }
}
