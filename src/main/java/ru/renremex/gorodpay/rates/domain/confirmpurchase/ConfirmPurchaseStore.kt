/*
 * Defines the contract of an MVIKotlin store for confirming a ticket purchase. User events enter
 * as Intent, the store exposes State, and it emits Label values for one-off effects such as
 * navigation, popups, web pages and dialogs. Result is internal, so only code in this module can
 * produce the partial updates it describes.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.bankcards.ActivationType
import ru.renremex.gorodpay.cards.domain.bankcards.PeriodType
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.coreui.state.ActionState

interface ConfirmPurchaseStore : Store<ConfirmPurchaseStore.Intent, ConfirmPurchaseStore.State, ConfirmPurchaseStore.Label> {

    sealed interface Intent {
        data object OnBackPressed : Intent
        data object OnActionButtonClicked : Intent
        data object OnDeepLinkNotFound : Intent
        data object OnRecurrentAcceptClicked : Intent
        data class OnPurchaseWarningResult(val isConfirmed: Boolean) : Intent
        /**
         * isCancel defaults to false, so CheckInvoiceStatus() with no argument requests a
         * non-cancel check.
         */
        data class CheckInvoiceStatus(val isCancel: Boolean = false) : Intent
    }

    /**
     * Labels are one-shot effects for the host to act on, unlike State, which holds what the
     * screen keeps rendering.
     */
    sealed interface Label {
        data object Back : Label
        data object OpenAboutScreen : Label
        data object CloseRatesFlow : Label
        data class OpenGazpromPay(val deepLink: String) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class OpenWebAction(val url: String) : Label
        /**
         * phone is nullable, so consumers must handle Logout(null).
         */
        data class Logout(val phone: String?) : Label
        data class ShowPurchaseWarningDialog(val model: GpbConfirmBottomSheetModel) : Label
        data class OpenPurchaseSuccessScreen(val ticketName: String?) : Label
        data class ShowBankListBottomDialog(val qrcPayload: String) : Label
    }

    /**
     * Each Result carries one new value; UpdateInvoiceId and UpdateRequestCount match the types of
     * State's invoiceId and requestCount.
     */
    sealed interface Result {
        data class UpdateActionButtonState(val actionState: ActionState) : Result
        data class UpdateAwaitLoadingState(val isLoading: Boolean) : Result
        data class UpdateInvoiceId(val invoiceId: String?): Result
        data class UpdateRequestCount(val count: Int): Result
    }

    /**
     * Parcelize generates the Parcelable code from the constructor, so every property type,
     * including ShortBankCard, PaymentData and Date, must be one it can write. The last four
     * fields have defaults, so a new State starts with payment AVAILABLE, no invoice, no request
     * count and no loading.
     */
    @Parcelize
    data class State(
        val bankCard: ShortBankCard,
        val ordinalTicketId: String?,
        val privilegeTicketId: String?,
        val ticketName: String?,
        val ticketDescription: String?,
        val ticketPeriodType: PeriodType,
        val ticketPeriodQnt: Int,
        val ticketActivationType: ActivationType,
        val ticketPrice: Double?,
        val isPrivilegeTicket: Boolean,
        val privilegeActivationDate: Date?,
        val paymentData: PaymentData?,
        val paymentButtonActionState: ActionState = ActionState.AVAILABLE,
        val invoiceId: String? = null,
        val requestCount: Int? = null,
        val invoiceLoading: Boolean = false
    ) : Parcelable
}
