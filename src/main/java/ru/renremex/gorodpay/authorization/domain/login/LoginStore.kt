/*
 * Defines the contract of an MVIKotlin store for the login screen: the view sends Intent values,
 * observes State, and receives Label values as one-off navigation and dialog events. Action and
 * Result are declared alongside but are not type parameters of Store, so only the store's
 * implementation works with them.
 */
package ru.renremex.gorodpay.authorization.domain.login

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.authorization.domain.OtpProviderType
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState

interface LoginStore : Store<LoginStore.Intent, LoginStore.State, LoginStore.Label> {

    /**
     * Parcelize makes State Parcelable so it can be written to a Bundle. Only phone and
     * isEasyPassword have no defaults, so a fresh state starts with both action states AVAILABLE,
     * an editable password field and Sms as the OTP provider.
     */
    @Parcelize
    data class State(
        val phone: String,
        val isEasyPassword: Boolean,
        val password: String? = null,
        val primaryActionState: ActionState = ActionState.AVAILABLE,
        val secondaryActionState: ActionState = ActionState.AVAILABLE,
        val isPasswordInputEditable: Boolean = true,
        val maskedEmail: String? = null,
        val otpProviderType: OtpProviderType = OtpProviderType.Sms,
        val isFromSettings: Boolean = false,
        val errorCooldown: String? = null
    ) : Parcelable

    sealed class Intent {
        data class OnPasswordChanged(val password: String) : Intent()
        data class OnRecoveryTypeChosen(val type: OtpProviderType) : Intent()
        data object OnLogin : Intent()
        data object OnSecondaryButtonClicked : Intent()
        data object OnBackPressed : Intent()
        data class ProcessCooldown(val cooldown: String) : Intent()
    }

    sealed class Action {
        data object Init : Action()
    }

    sealed class Label {
        data object OpenDashboard : Label()
        data object OpenChangePassword : Label()
        data object OpenPinEntry : Label()
        data object Back : Label()

        data object OpenEnterCode : Label()
        data object OpenSelectRegion : Label()

        data class ShowDialog(val model: DialogMessage) : Label()
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        /**
         * Carries isEasyPassword and the cooldown text itself, so the view can show the error
         * without reading State. The cooldownTime value may be null.
         */
        data class ShowPasswordError(val isEasyPassword: Boolean, val cooldownTime: String?) : Label()
        data class ShowPasswordRecoveryMethodsDialog(val maskedEmail: String?) : Label()
        data object HideError : Label()
    }

    sealed class Result {
        /**
         * Pairs the new password with whether the primary button should be enabled, so both arrive
         * in a single result.
         */
        data class PasswordChanged(val password: String, val isPrimaryButtonEnabled: Boolean) : Result()
        data class PasswordFieldStateChanged(val isAvailable: Boolean) : Result()
        data class RecoveryProgressChanged(val isInProgress: Boolean) : Result()
        data class RecoveryTypeChanged(val type: OtpProviderType) : Result()
        data class CooldownUpdated(val timeLeft: String?) : Result()
    }
}
