/*
 * Declares the contract of an MVIKotlin store for a screen that shows active QR code tickets and a
 * paged, date-filtered list of rides. The view sends Intents and reads State, while Labels carry
 * one-shot events such as popups, navigation and logout. Action and Result are not Store type
 * parameters, so only an implementation uses them.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.util.Date
import kotlinx.parcelize.Parcelize
import me.aartikov.replica.paged.PagedLoadingStatus
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket

interface QrCodeTicketHistoryNspkStore :
    Store<QrCodeTicketHistoryNspkStore.Intent, QrCodeTicketHistoryNspkStore.State, QrCodeTicketHistoryNspkStore.Label> {

    sealed interface Intent {
        data object OnScrolledToEnd : Intent
        data object OnRefresh : Intent
        data object OnBackPressed : Intent
        data object OnStart : Intent
        data object OnStop : Intent
        data object OnQrInfoClick : Intent
        data object OnDataFilterClick : Intent
        /**
         * Carries both ends of the chosen period; nothing here requires from to precede to.
         */
        data class OnDatesPeriodSelected(val from: Date, val to: Date) : Intent
    }

    /**
     * Init is the only Action, so any start-up work an implementation dispatches internally goes
     * through it.
     */
    sealed interface Action {
        data object Init : Action
    }

    /**
     * Each Result carries a single value shaped like one State field, for example RidesUpdated
     * holds the same List<RideModel> type as State.rides.
     */
    sealed interface Result {
        data class UpdateRefreshState(val isRefreshing: Boolean) : Result
        data class UpdateLoadingState(val isLoading: Boolean) : Result
        data class UpdateActiveTicketsErrorState(
            val errorState: EmptyErrorState,
        ) : Result

        data class ActiveTicketsUpdated(
            val tickets: List<QrCodeTicket>
        ) : Result

        data class UpdateRidesPagedLoadingState(val state: PagedLoadingStatus) : Result

        /**
         * Nullable like State.ridesEmptyErrorState, whose default is null.
         */
        data class UpdateRidesEmptyErrorState(val emptyState: EmptyErrorState?) : Result
        data class RidesUpdated(val rides: List<RideModel>) : Result
        data class FilterStateUpdated(val state: BankCardDetailsFilterState) : Result
    }

    sealed interface Label {
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data object OpenQrInfoScreen : Label
        data object ShowDatePicker : Label
        /**
         * The phone may be null, so handlers of this label must accept a missing number.
         */
        data class Logout(val phone: String?) : Label
        data object Back : Label
    }

    @Parcelize
    data class State(
        val isRefreshing: Boolean = false,
        val isLoading: Boolean = true,
        val activeTickets: List<QrCodeTicket> = emptyList(),
        val activeTicketsErrorState: EmptyErrorState? = null,
        val rides: List<RideModel> = emptyList(),
        val ridesPagedLoadingState: PagedLoadingStatus = PagedLoadingStatus.None,
        val ridesEmptyErrorState: EmptyErrorState? = null,
        val filterState: BankCardDetailsFilterState = BankCardDetailsFilterState()
    ) : Parcelable
}
