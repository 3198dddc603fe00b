/*
 * Defines the contract of an MVIKotlin store for confirming a transport card replenishment. The
 * screen sends Intent values and observes State. It also receives one-off Label events for
 * navigation, dialogs and deep links. Action and Result are declared here but are not type
 * parameters of Store, so callers can neither send nor observe them. State pairs the replenish
 * result and payment data with the email-receipt form and loading flags.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.coreui.state.ActionState

interface ConfirmReplenishStore :
    Store<ConfirmReplenishStore.Intent, ConfirmReplenishStore.State, ConfirmReplenishStore.Label> {

    /**
     * Parcelize generates the Parcelable code, so the whole state can be written into a Bundle.
     * resultModel and paymentData have no defaults and must be given when a State is built; every
     * other field starts from its default.
     */
    @Parcelize
    data class State(
        val resultModel: ReplenishResultModel,
        val paymentData: PaymentData,

        val requestCount: Int? = null,
        val initialEmail: String? = null,
        val email: String? = null,
        val isEmailValid: Boolean = true,
        val isBuildToEmailVisible: Boolean = false,
        val isSaveEmailCheckBoxVisible: Boolean = false,
        val isSaveEmailChecked: Boolean = true,
        val actionButtonState: ActionState = ActionState.AVAILABLE,
        val isLoading: Boolean = false,
        val isAwaitLoading: Boolean = false,
    ) : Parcelable

    /**
     * Intents are the only input the view can push into the store. Events without a payload are
     * data objects.
     */
    sealed interface Intent {
        data object OnBackPressed : Intent
        data object OnCloseReplenishScreen : Intent
        data object OnActionButtonClicked : Intent
        data object OnRecurrentAcceptClicked : Intent
        data class OnEmailChanged(val email: String) : Intent
        data class OnSaveEmailCheckChanged(val checked: Boolean) : Intent
        data object OnDeepLinkNotFound : Intent
        /**
         * isCancel defaults to false, so a bare OnCardReplenishResult() reports a finished
         * replenishment, not a cancelled one.
         */
        data class OnCardReplenishResult(val isCancel: Boolean = false) : Intent
    }

    /**
     * Init is the only Action declared.
     */
    sealed interface Action {
        data object Init : Action
    }

    /**
     * Unlike State, labels are not kept after emission; they are events to react to.
     */
    sealed interface Label {
        data class ShowBankListBottomDialog(
            val qrcPayload: String,
            val resultModel: ReplenishResultModel,
        ) : Label

        data object Back : Label
        data class Logout(val phone: String?) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data object CloseReplenishScreen : Label
        data class CloseReplenishWithResult(val resultModel: ReplenishResultModel) : Label
        data class OpenCardRefillWebView(val url: String, val resultModel: ReplenishResultModel) : Label
        data class OpenNfcWriter(val resultModel: ReplenishResultModel, val invoiceId: String) : Label
        data class ProcessDeeplink(val deepLink: String) : Label
        data class SetInitEmail(val email: String) : Label
        data object OpenAboutScreen : Label
    }

    /**
     * Each Result carries exactly one value, and none of them is exposed through the Store
     * interface.
     */
    sealed interface Result {
        data class LoadingStateUpdated(val isLoading: Boolean) : Result
        data class AwaitLoadingStateUpdated(val isLoading: Boolean) : Result
        data class UpdateBuildToEmailVisibility(val isVisible: Boolean) : Result
        data class UpdateSaveEmailCheckBoxVisibility(val isVisible: Boolean) : Result
        data class UpdateRequestCount(val count: Int) : Result
        data class UpdateInitialEmail(val email: String) : Result
        data class UpdateInvoiceId(val invoiceId: String?) : Result
        data class UpdateEmail(val email: String) : Result
        data class UpdateEmailError(val isValid: Boolean) : Result
        data class UpdateSaveEmailCheck(val checked: Boolean) : Result
        data class UpdateActionButtonState(val state: ActionState) : Result
    }
}
