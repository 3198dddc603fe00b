/*
 * Declares the contract of an MVIKotlin store for buying a train ticket: the UI sends Intents, an
 * internal Action starts the flow, Results describe state changes, and Labels carry one-off events
 * such as opening a payment channel or closing the screen. Only Intent, State and Label appear in
 * the Store type itself, so Action and Result stay internal to whatever implements this interface.
 * Every type is nested here, so callers refer to them as BuyTicketStore.Intent and so on.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.trainticket.domain.dto.BuyResult
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo

interface BuyTicketStore: Store<BuyTicketStore.Intent, BuyTicketStore.State, BuyTicketStore.Label> {

    @Parcelize
    data class State(
        val toBuyInfo: TicketInfo,
        val backBuyInfo: TicketInfo?,
        val toTicketProvider: String,
        val backTicketProvider: String?,
        val isBackTicketAvailable: Boolean,
        val actionButtonState: ActionState = ActionState.AVAILABLE,
        val paymentButtonState: ActionState = ActionState.IN_PROGRESS,
        val isLoading: Boolean = true,
        val isAwaitLoading: Boolean = false,
        val availablePaymentTypes: List<PaymentType> = emptyList(),
        val paymentData: PaymentData? = null,
        val ticketInvoiceId: String? = null,
        val requestCount: Int? = null,
        val email: String? = null,
        val initEmail: String? = null,
        val isEmailValid: Boolean = true,
        val isSaveEmailCheckBoxVisible: Boolean = false,
        val isSaveEmailChecked: Boolean = true
    ) : Parcelable

    /**
     * Intents are user or screen events. Those without data are data objects, so equality and
     * toString come from the singleton.
     */
    sealed interface Intent{
        data object OnBackClicked : Intent
        data object OnToTicketTrainRouteClicked : Intent
        data object OnBackTicketTrainRouteClicked : Intent
        data object OnActionButtonClicked : Intent
        data object OnBuyOnlyToTicketClicked : Intent
        data object OnBuyToBackTicketClicked : Intent
        data object OnPaymentChooseButtonClicked : Intent
        data object OnRecurrentAcceptClicked : Intent
        data class OnPaymentTypeChosen(val paymentData: PaymentData) : Intent
        data class OnEmailChanged(val email: String): Intent
        data object OnEmailNotFocused : Intent
        /**
         * isCancel defaults to false, so OnBuyTicketResult() with no argument means the result was
         * not a cancellation.
         */
        data class OnBuyTicketResult(val isCancel: Boolean = false) : Intent
        data class OnSaveEmailCheckChanged(
            val checked: Boolean
        ): Intent

        data object OnDeepLinkNotFound: Intent
    }

    /**
     * Action has only Init, the single internal start signal.
     */
    sealed interface Action{
        data object Init: Action
    }

    /**
     * Labels are one-shot side effects for the hosting UI rather than part of State. The three
     * OpenBuyBy variants each carry the value that payment route needs: an SBP QR payload, a deep
     * link or a URL.
     */
    sealed interface Label{
        data object Back: Label
        data class OpenBuyBySbp(val qrcPayload: String): Label
        data class OpenBuyByGazpromPay(val deepLink: String): Label
        data class OpenBuyByWebView(val url: String): Label
        data class ShowPaymentTypeDialog(val model: PaymentMethodsBottomSheetModel): Label
        data class OpenTrainRoute(val routeInfo: TicketInfo): Label
        data class CloseWithResult(val result: BuyResult?): Label
        data class SetInitEmail(val email: String): Label
        data class ChooseBackTicket(val email: String): Label
        data class ShowPopup(val model: LceStatePopupScreenModel): Label
        data object OpenAboutScreen : Label
        data class Logout(val phone: String?) : Label
    }

    /**
     * Each Result carries one new value, and most names match one State field. This lets a reducer
     * replace that field on its own, for example UpdateLoading(false) for isLoading.
     */
    sealed interface Result{
        data class UpdateLoading(val isLoading: Boolean): Result
        data class UpdateAwaitLoading(val isLoading: Boolean): Result
        data class UpdateActionButtonState(val state: ActionState): Result
        data class UpdatePaymentButtonState(val state: ActionState): Result
        data class UpdatePaymentData(val data: PaymentData): Result
        data class UpdatePaymentTypes(val types: List<PaymentType>): Result
        data class UpdateBackTicketAvailable(val isAvailable: Boolean): Result
        data class UpdateRequestCount(val count: Int): Result
        data class UpdateEmail(val email: String): Result
        data class UpdateInitEmail(val email: String): Result
        data class UpdateEmailError(val isValid: Boolean) : Result
        data class UpdateSaveEmailCheckBoxVisibility(val isVisible: Boolean) : Result
        data class UpdateSaveEmailCheck(val checked: Boolean) : Result
        /**
         * invoice is nullable, so this Result can also carry null, matching the nullable
         * ticketInvoiceId in State.
         */
        data class UpdateInvoice(val invoice: String?): Result
    }
}
