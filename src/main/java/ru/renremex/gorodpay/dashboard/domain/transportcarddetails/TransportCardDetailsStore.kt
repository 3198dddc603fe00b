/*
 * Declares the contract of an MVIKotlin store for the transport card details screen: the UI sends
 * Intents, the store publishes one Parcelable State, and one-off effects such as navigation or
 * dialogs leave as Labels. Results are the internal messages that become State changes, and the
 * single Action starts the initial load. Toolbar and payment dialog outcomes come back as Intents
 * carrying a key string, so such a step goes out as a Label and returns as an Intent.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.util.Date
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.PaymentModel
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.domain.transportcards.TransportCardPaymentsFilterState
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState

/**
 * The type parameters fix what callers see: accept takes Intent, state exposes State and labels
 * emits Label, while Result and Action are used only inside the implementation.
 */
internal interface TransportCardDetailsStore : Store<TransportCardDetailsStore.Intent, TransportCardDetailsStore.State, TransportCardDetailsStore.Label> {

    /**
     * Only transportCard has no default, so a fresh State needs just the card and starts as
     * DATA_LOADED, with no payments, no month summary and no selected payment. Because it is
     * Parcelable, every field type must be parcelable too so the state can be saved and restored.
     */
    @Parcelize
    data class State(
        val transportCard: TransportCard,
        val monthSummary: MonthSummary? = null,
        val replenishButtonState: ActionState = ActionState.AVAILABLE,
        val filterState: TransportCardPaymentsFilterState = TransportCardPaymentsFilterState(),
        val payments: List<PaymentModel> = emptyList(),
        val screenState: TransportCardDetailsScreenState = TransportCardDetailsScreenState.DATA_LOADED,
        val paymentsEmptyState: EmptyErrorState? = null,
        val selectedPayment: PaymentModel? = null
    ) : Parcelable

    sealed class Intent {
        data object OnReplenishClicked : Intent()
        data object OnCardInfoClicked : Intent()
        data object OnToolbarActionClicked : Intent()
        data object OnRefresh : Intent()
        data class OnPaymentsDatesPeriodSelected(val from: Date, val to: Date) : Intent()
        data object ResetPaymentsFilters : Intent()
        data object RenameCardCanceled : Intent()
        data object OnBackPressed : Intent()
        /**
         * The key says which toolbar action the user chose in the dialog that was shown.
         */
        data class OnToolbarActionResult(val key: String) : Intent()
        data class RenameCard(val cardName: String) : Intent()
        data class OnPaymentsFilterItemClicked(val id: Long) : Intent()
        data class OnPaymentItemClicked(val id: UUID) : Intent()
        /**
         * As with the toolbar result, the key names the chosen action rather than carrying the
         * payment, which is expected to be in selectedPayment already.
         */
        data class OnPaymentActionDialogResult(val key: String) : Intent()
    }

    /**
     * Most Results are named after one State field and carry the new value for it.
     */
    sealed class Result {
        /**
         * A null value is allowed here, which matches the nullable paymentsEmptyState field in
         * State.
         */
        data class PaymentsLoadingFailed(val transportCardPaymentsEmptyState: EmptyErrorState?) : Result()
        data class PaymentsFilterStateUpdated(val filterState: TransportCardPaymentsFilterState) : Result()
        data class PaymentsReceived(val payments: List<PaymentModel>) : Result()
        data class ScreenStateUpdated(val screenState: TransportCardDetailsScreenState) : Result()
        data class MonthSummaryUpdated(val summary: MonthSummary?) : Result()
        data class UpdateReplenishButtonState(val state: ActionState) : Result()
        data class SelectedPaymentUpdated(val payment: PaymentModel?) : Result()
        class UpdateDescription(val description: String) : Result()
    }

    sealed class Label {
        data object Back : Label()
        data class OpenEcartaReplenishFlow(val card: TransportCard) : Label()
        data class OpenUnifiedReplenishFlow(val card: TransportCard, val tariffs: List<Tariff>) : Label()

        data class Logout(val phone: String?) : Label()
        data class ShowDialog(val model: DialogMessage) : Label()
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        data class OpenCardInfoScreen(val card: TransportCard) : Label()

        data object ShowDatePicker : Label()
        data class ShowCardRenameBottomSheet(val model: TextInputBottomSheetModel) : Label()
        data class RenameCard(val transportCard: TransportCard, val newName: String) : Label()
        data class DeleteCard(val card: TransportCard) : Label()
        data object ShowPaymentActionsDialog : Label()
        data class ShowPaymentReceipt(val receiptUrl: String) : Label()
        data class CloseScreenWithDelayedPayment(val unwrittenPayment: UnwrittenPayment) : Label()
        data class ShowActionDialog(val model: ActionBottomSheetModel) : Label()
    }

    /**
     * Action covers start-up work that no user Intent triggers, and
     * GetInitialTransportCardDetailsInfo is its only case.
     */
    sealed class Action {
        data object GetInitialTransportCardDetailsInfo : Action()
    }
}
