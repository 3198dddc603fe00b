/*
 * Declares the MVIKotlin store contract for biometric-login and PIN-entry settings. Callers send
 * Intents for switch and setting clicks and for results coming back from dialogs or PIN flows.
 * They observe State, which holds the phone, user settings and three flags. Labels carry one-off
 * navigation and dialog events.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.settingsmodel.UserSettings
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType

interface EnterSecurityStore :
    Store<EnterSecurityStore.Intent, EnterSecurityStore.State, EnterSecurityStore.Label> {

    @Parcelize
    data class State(
        val phone: String?,
        val userInfo: UserSettings?,
        val isBiometricLoginAvailable: Boolean = false,
        val isBiometricLoginEnabled: Boolean = false,
        val isPinEnterEnabled: Boolean = false
    ) : Parcelable

    sealed interface Intent {
        /**
         * Carries the setting type together with the switch value the user asked for.
         */
        data class OnSwitchClicked(val type: SettingType, val state: Boolean) : Intent
        data class OnGoToBiometryResult(val isAccepted: Boolean) : Intent
        data class OnSettingClicked(val type: SettingType) : Intent
        data class OnPinEnterDisableResult(val isAccepted: Boolean) : Intent
        data class OnPinCodeDisabledResult(val isOff: Boolean) : Intent
        data object OnPinCodeCreatedResult : Intent
        data object OnPinCodeChangedResult : Intent
        data object OnBackClicked : Intent
    }

    sealed interface Label {

        /**
         * Phone is non-null here even though State.phone is nullable, so the code that emits this
         * label must already have a phone.
         */
        data class OpenChangePassword(
            val phone: String,
            val isEasyPass: Boolean,
            val email: String?
        ) : Label

        data object OpenEnterOldPinCode : Label
        data object OpenChangePinCode : Label
        data object OpenCreatePinCode : Label
        data class OpenPinDisableDialog(val model: GpbConfirmBottomSheetModel) : Label
        data class OpenBiometricEnroll(val model: GpbConfirmBottomSheetModel) : Label
        data object Back : Label
    }

    /**
     * Action and Result are not type parameters of the Store, so they stay internal to its
     * implementation.
     */
    sealed interface Action {
        data object Init : Action
    }

    sealed interface Result {
        /**
         * DataLoaded replaces all three flags at once, whereas each Update result changes a single
         * flag.
         */
        data class DataLoaded(
            val isBiometricLoginAvailable: Boolean,
            val isBiometricLoginEnabled: Boolean,
            val isPinEnterEnabled: Boolean
        ) : Result
        data class UpdateBiometricLogin(val isChecked: Boolean) : Result
        data class UpdatePinEnter(val isChecked: Boolean) : Result
    }
}
