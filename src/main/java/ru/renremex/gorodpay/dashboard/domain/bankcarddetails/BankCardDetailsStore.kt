/*
 * Declares the MVIKotlin store contract for a bank card details screen: the view sends Intents,
 * the store exposes one parcelable State and emits Labels for one-time navigation, dialogs and
 * pickers. Action and Result are not among Store's type parameters; they are the internal inputs
 * for startup work and the partial updates that feed State. Each Result carries a value shaped
 * like one State field or an entry in one of its collections. Rides, filter, discounts and screen
 * status all live in the single State, so any change produces a new State copy.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import java.util.Date

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.Debt
import ru.renremex.gorodpay.cards.domain.bankcards.DiscountProgramModel
import ru.renremex.gorodpay.cards.domain.bankcards.DiscountStateModel
import ru.renremex.gorodpay.cards.domain.bankcards.PrepaidTicket
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.Product
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.dashboard.domain.DashboardUpdateReason

/**
 * MVIKotlin's Store takes its type arguments in the order Intent, State, Label, so the nested
 * types must be passed in exactly this order.
 */
interface BankCardDetailsStore :
    Store<BankCardDetailsStore.Intent, BankCardDetailsStore.State, BankCardDetailsStore.Label> {
    @Parcelize
    data class State(
        val bankCard: BankCard,
        val debt: Debt,
        val monthSummary: MonthSummary?,
        val ticketSummary: List<PrepaidTicket> = emptyList(),
        val discounts: List<DiscountProgramModel> = emptyList(),
        val discountStates: Map<Long, DiscountStateModel> = emptyMap(),
        val filterState: BankCardDetailsFilterState = BankCardDetailsFilterState(),
        val rides: List<RideModel> = emptyList(),
        val ridesEmptyState: EmptyErrorState? = null,
        val screenState: BankCardDetailsScreenState = BankCardDetailsScreenState.DATA_IS_LOADING,
        val isPrepaidTicketsAvailable: Boolean = false,
        val isTicketReadyToCheckSolvency: Boolean = false,
        val prepaidTicketId: Long? = null,
    ) : Parcelable

    /**
     * Labels are not kept in State, so anything they open is not restored from the parcelled
     * State.
     */
    sealed class Label {
        /**
         * aggregationId and dbsProgram are nullable, so the opened screen must cope with rides
         * that have neither. originalCost is always supplied.
         */
        data class OpenRideDetailsScreen(
            val bankCard: BankCard,
            val ticketNumber: Long,
            val dbsProgram: String?,
            val originalCost: Amount,
            val aggregationId: Long?
        ) : Label()

        data object Back : Label()

        data class ShowRateDetailsDialog(val model: TicketDetailsBottomSheetModel) : Label()

        data class Logout(val phone: String?) : Label()

        data object ShowDatePicker : Label()

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()

        data class ShowDialog(val model: DialogMessage) : Label()

        data class ShowProductPicker(val products: List<Product>) : Label()

        /**
         * The default null differs from an empty list, so the receiver can tell "nothing passed"
         * from "nothing selected".
         */
        data class ShowTransportPicker(
            val selectedTransports: List<Int>? = null,
        ) : Label()

        data class ShowActionDialog(val model: ActionBottomSheetModel) : Label()

        data class OpenStopList(val bankCard: BankCard) : Label()

        data class ShowCardRenameBottomSheet(val model: TextInputBottomSheetModel) : Label()

        data class OpenBankCardInfoScreen(val bankCard: BankCard) : Label()

        data class OpenCheckSolvency(val bankCard: BankCard) : Label()

        data class OpenBuyRatesTicket(val bankCard: ShortBankCard) : Label()

        /**
         * prepaidTicketId is non-null here while State.prepaidTicketId is nullable, so the sender
         * must already hold an id before emitting this Label.
         */
        data class OpenReceiptScreen(
            val cardId: String,
            val cardType: String,
            val prepaidTicketId: Long,
            val productStatus: ProductStatus
        ) : Label()

        data class ShowWarningHelpDialog(val model: GpbConfirmBottomSheetModel) : Label()

        /**
         * It uses the same DashboardUpdateReason type as Intent.UpdateDashBoard, so a reason can
         * pass from that Intent to this Label unchanged.
         */
        data class UpdateDashBoard(val reason: DashboardUpdateReason) : Label()
    }

    /**
     * Intents are the view's only input to the store; objects carry no data, and classes carry the
     * id, text or result from the view.
     */
    sealed class Intent {
        data class RenameCard(val cardName: String) : Intent()
        data object Refresh : Intent()
        data object Retry : Intent()
        data object OnBackPressed : Intent()
        /**
         * The Long id matches the key type of State.discountStates, so one discount's state can be
         * looked up directly.
         */
        data class OnDiscountStateClicked(val id: Long) : Intent()
        data object OnSolvencyCheckClicked : Intent()
        data class OnFilterClicked(val id: Long) : Intent()
        data class OnRideItemClicked(val ticketNumber: Long) : Intent()
        data object GetNextRidesPage : Intent()
        /**
         * The Long ticketId has the same type as State.prepaidTicketId.
         */
        data class OnRatesTicketClicked(val ticketId: Long) : Intent()
        data class OnTransportSelected(val ids: List<String>) : Intent()
        data class OnProductSelected(val id: Long) : Intent()
        data class OnDatesPeriodSelected(val from: Date, val to: Date) : Intent()
        data class OnToolbarActionClicked(val id: Int) : Intent()
        data class OnToolbarActionResult(val key: String): Intent()
        data class OnConfirmDeleteCardResult(val isConfirm: Boolean) : Intent()
        data object OnStopListClicked : Intent()
        data object RenameCardCanceled : Intent()
        /**
         * OnStart and OnStop are separate Intents, so the view must send each one itself.
         */
        data object OnStart : Intent()
        data object OnWarningHelpIconClicked : Intent()
        data object OnStop : Intent()
        data class UpdateDashBoard(val reason: DashboardUpdateReason) : Intent()
        data object OnBuyRatesTicketClicked : Intent()
        data class CloseRatesTicketBottomSheetDialogWithResult(val status: ProductStatus): Intent()
    }

    /**
     * Init is the only Action. In MVIKotlin, Actions come from inside the store rather than from
     * the view, so startup work does not wait for an Intent.
     */
    sealed class Action {
        data object Init : Action()
    }

    /**
     * Each Result holds one replacement value. UpdateDiscountState changes a single entry, while
     * UpdateDiscountStates carries a whole map.
     */
    sealed class Result {
        data class UpdateFilterState(val filterState: BankCardDetailsFilterState) : Result()
        data class UpdateRides(val items: List<RideModel>) : Result()
        data class UpdateScreenState(val screenState: BankCardDetailsScreenState) : Result()
        data class UpdateEmptyErrorState(val emptyState: EmptyErrorState?) : Result()
        data class UpdateBankCardDetails(val bankCard: BankCard) : Result()
        data class UpdateDiscounts(val items: List<DiscountProgramModel>) : Result()
        data class UpdateDiscountStates(val states: Map<Long, DiscountStateModel>) : Result()
        data class UpdateTicketReadyToCheckSolvency(val isReady: Boolean) : Result()
        data class UpdateCardName(val name: String) : Result()
        data class UpdateAvailablePrepaidTicketsState(val isAvailable: Boolean) : Result()
        /**
         * The id is the same Long key as in State.discountStates, so one entry can change while
         * the others stay as they are.
         */
        data class UpdateDiscountState(val id: Long, val state: DiscountStateModel) : Result()
        /**
         * The value is a non-null Long, so this Result cannot put State.prepaidTicketId back to
         * null.
         */
        data class UpdatePrepaidTicketId(val prepaidTicketId: Long) : Result()
    }
}
