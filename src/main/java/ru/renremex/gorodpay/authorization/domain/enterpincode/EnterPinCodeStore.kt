/*
 * Declares the contract of an MVIKotlin store for the PIN entry screen. The UI sends Intents in,
 * observes State for rendering, and receives Labels as one-off events such as navigation, errors,
 * dialogs and popups. Action and Result are declared alongside but are not type parameters of
 * Store.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState

interface EnterPinCodeStore :
    Store<EnterPinCodeStore.Intent, EnterPinCodeStore.State, EnterPinCodeStore.Label> {

    @Parcelize
    data class State(
        val screenTitle: ResourceString? = null,
        val pinCodeTitle: ResourceString? = null,
        val pinCode: String? = null,
        val isBiometricLoginEnabled: Boolean = false,
        val secondaryActionState: ActionState = ActionState.AVAILABLE,
        val pinCodeActionState: ActionState = ActionState.AVAILABLE,
    ) : Parcelable

    sealed class Intent {
        data class OnPinCodeChanged(val pinCode: String) : Intent()
        data object OnPinCodeEntered : Intent()
        data object OnBackPressed : Intent()
        data object OnSecondaryButtonClicked : Intent()
        data object OnForgotPinCodeConfirmed : Intent()
        data object OnBiometricLoginClicked : Intent()
        data object OnBiometricAuthSucceeded : Intent()
    }

    /**
     * Labels are published once to subscribers and are not kept in State. ShowError carries the
     * remaining attempt count as an Int.
     */
    sealed class Label {
        data object Back : Label()
        data class OpenRegistration(val phone: String?) : Label()
        data object OpenDashboard : Label()
        data class ShowError(val attemptsRetain: Int) : Label()
        data class PinEnteredSuccess(val type: EnterPinCodeStartType) : Label()
        data object OpenBiometry : Label()
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        data class ShowForgotPinCodeDialog(val model: GpbConfirmBottomSheetModel) : Label()
        data class ShowDialog(val model: DialogMessage) : Label()
    }

    sealed class Action {
        data object Init : Action()
    }

    /**
     * Each Result carries exactly one changed value. DataLoaded holds only the biometric flag and
     * leaves the titles and PIN untouched.
     */
    sealed class Result {
        data class PinCodeChanged(val pinCode: String) : Result()
        data class PinCodeActionStateChanged(val actionState: ActionState) : Result()
        data class SecondaryActionStateChanged(val actionState: ActionState) : Result()
        data class DataLoaded(val isBiometricLoginEnabled: Boolean) : Result()
    }
}
