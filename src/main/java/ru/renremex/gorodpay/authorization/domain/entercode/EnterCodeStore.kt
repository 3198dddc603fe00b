/*
 * Declares the contract of an MVIKotlin store for a screen where the user enters a confirmation
 * code. The UI sends Intent values and observes State. It receives one-off Label events to go
 * back, open registration with the entered code, or show a popup. Action and Result are nested
 * here too, and each Result carries one changed value that matches a State field.
 */
package ru.renremex.gorodpay.authorization.domain.entercode

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.OtpProviderType
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState

interface EnterCodeStore : Store<EnterCodeStore.Intent, EnterCodeStore.State, EnterCodeStore.Label> {

    /**
     * State is Parcelable so it can be saved in a Bundle. flowType, phone and the two agreement
     * flags have no defaults and must be supplied when it is created. screenTitle holds a string
     * resource id, not text.
     */
    @Parcelize
    data class State(
        val flowType: OperationFlowType,
        val screenTitle: Int = R.string.enter_code_title,
        val phone: String,
        val maskedEmail: String? = null,
        val otpProviderType: OtpProviderType = OtpProviderType.Sms,
        val code: String? = null,
        val isCodeInputEditable: Boolean = true,
        val isCheckSmsInProgress: Boolean = false,
        val isNeedToShowCheckSmsError: Boolean = false,
        val smsReceivingActionState: ActionState = ActionState.NOT_AVAILABLE,
        val confirmActionState: ActionState = ActionState.NOT_AVAILABLE,
        val smsReceivingTimeout: Int = 0,
        val isAdGpbAgree: Boolean,
        val isPdnTransferGpbAgree: Boolean,
    ) : Parcelable

    sealed class Intent {
        data object OnResendClicked : Intent()
        data class OnCodeChanged(val code: String) : Intent()
        data object OnConfirmClicked : Intent()
        data object OnBackPressed : Intent()
    }

    sealed class Label {
        data object Back : Label()
        /**
         * OpenRegistration passes the flow type, provider, agreement flags, phone and code on.
         * isEmailConfirmed has no matching field in State, so it must come from elsewhere.
         */
        data class OpenRegistration(
            val type: OperationFlowType,
            val otpProviderType: OtpProviderType,
            val isAdGpbAgree: Boolean,
            val isPdnTransferGpbAgree: Boolean,
            val isEmailConfirmed: Boolean,
            val phone: String,
            val code: String,
        ) : Label()

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
    }

    sealed class Action {
        data object StartTimer : Action()
    }

    /**
     * Each Result changes exactly one State value. For example, CodeVerifyError maps to
     * isNeedToShowCheckSmsError.
     */
    sealed class Result {
        data class GetSmsActionTimeoutChanged(val timeout: Int) : Result()
        data class GetSmsActionStateChanged(val actionState: ActionState) : Result()
        data class CodeChanged(val code: String) : Result()
        data class CheckSmsProgressChanged(val isInProgress: Boolean) : Result()
        data class CodeVerifyError(val needToShowError: Boolean) : Result()
        data class ConfirmActionStateChanged(val actionState: ActionState) : Result()
    }
}
