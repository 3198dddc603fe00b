/*
 * Declares the contract of an MVIKotlin store for the screen that buys a QR-code ticket. UI and
 * lifecycle events enter as Intent values, the store reports changes as Result messages that each
 * replace one or two State fields, and one-off effects such as navigation, dialogs and payment
 * launches leave as Label values. Only State is kept and survives saving, because it is
 * Parcelable. Action holds the single Init step for the store to run on its own at start.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TripInfo

interface BuyQrCodeTicketStore : Store<BuyQrCodeTicketStore.Intent, BuyQrCodeTicketStore.State, BuyQrCodeTicketStore.Label> {

    /**
     * Everything the screen can send to the store, covering the refresh and start/stop lifecycle,
     * clicks in the buy flow, the result from a payment screen and back navigation.
     */
    sealed interface Intent {

        data object Refresh : Intent

        data object OnStart : Intent

        data object OnStop : Intent

        data object OnRepeatBuyFlowClick : Intent

        data object OnQrInfoClick : Intent

        data object OnBuyButtonClick : Intent

        data object OnChoosePaymentTypeClick : Intent

        data class OnPaymentTypeChosen(val paymentData: PaymentData) : Intent

        /**
         * isCancel defaults to false, so a bare OnBuyTicketResult() means the payment step was not
         * cancelled.
         */
        data class OnBuyTicketResult(val isCancel: Boolean = false) : Intent

        data object OnDeepLinkNotFound : Intent

        data object OnRecurrentAccept : Intent

        data class OnBackToDashboardClick(val fromSuccess: Boolean) : Intent

        data object OnGoToTicketClick : Intent

        data object OnBackPressed : Intent
    }

    /**
     * Result is not one of Store's type parameters. It is the internal message between the store's
     * logic and its State, and each case maps onto State fields of the same name.
     */
    sealed interface Result {

        /**
         * Sets errorState and isSpecError together so the two flags cannot drift apart, and a null
         * state clears the error.
         */
        data class UpdateErrorState(val state: EmptyErrorState?, val isSpecError: Boolean) : Result

        data class UpdateTripInfo(val tripInfo: TripInfo) : Result

        /**
         * A null model removes the await screen, and the same holds for UpdateSuccessModel.
         */
        data class UpdateAwaitModel(val model: GpbFullScreenMessageModel?) : Result

        data class UpdateSuccessModel(val model: GpbFullScreenMessageModel?) : Result

        data class UpdateLoading(val isLoading: Boolean) : Result

        data class UpdatePaymentButtonState(val state: ActionState) : Result

        data class UpdatePaymentData(val data: PaymentData) : Result

        data class UpdatePaymentTypes(val types: List<PaymentType>) : Result

        data class UpdateTransactionId(val id: QrCodeTransactionId?) : Result

        data class UpdateInvoiceId(val invoiceId: String?) : Result

        data class UpdateRequestCount(val count: Int) : Result
    }

    /**
     * Only tidInfo is required. Because isLoading defaults to true, a new State renders as loading
     * until a Result says otherwise, and requestCount stays null until UpdateRequestCount first
     * supplies an Int.
     */
    @Parcelize
    data class State(
        val tidInfo: TidInfo,
        val tripInfo: TripInfo? = null,
        val errorState: EmptyErrorState? = null,
        val isSpecError: Boolean = false,
        val isLoading: Boolean = true,
        val availablePaymentTypes: List<PaymentType> = emptyList(),
        val paymentButtonState: ActionState = ActionState.AVAILABLE,
        val paymentData: PaymentData? = null,
        val invoiceId: String? = null,
        val requestCount: Int? = null,
        val awaitModel: GpbFullScreenMessageModel? = null,
        val successModel: GpbFullScreenMessageModel? = null,
        val transactionId: QrCodeTransactionId? = null
    ) : Parcelable

    /**
     * Label values are emitted once to collectors and are not stored in State, so they are not
     * replayed after State is restored.
     */
    sealed interface Label {

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label

        data class ShowChoosePaymentTypeDialog(val model: PaymentMethodsBottomSheetModel) : Label

        /**
         * Each payment route carries its own payload: a deeplink here, a url for the web view and
         * a QR payload for SBP.
         */
        data class OpenBuyByGazpromPay(val deeplink: String) : Label

        data class OpenBuyByWebView(val url: String) : Label

        data class OpenBuyBySbp(val qrcPayload: String) : Label

        data class OpenTicketDetailsScreen(val transactionId: QrCodeTransactionId) : Label

        data object OpenQrInfoScreen : Label

        data class Logout(val phone: String?) : Label

        data object OpenAboutScreen : Label

        data object Back : Label

        data object BackToDashboard : Label
    }

    /**
     * Action is dispatched inside the store, not by the UI, so Init is where start-up work begins.
     */
    sealed interface Action {
        data object Init : Action
    }
}
