/*
 * Defines the contract of an MVIKotlin store for the profile settings screen, and declares no
 * logic of its own. The UI sends Intent values in and observes State. One-shot events such as
 * navigation, popups, dialogs and logout come out as Label values. Result is not one of the Store
 * type parameters, so it never leaves the store; it is the internal message type that updates
 * State.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentMethodsStartScreen
import ru.renremex.gorodpay.core.domain.model.settingsmodel.UserSettings
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.features.profile.domain.dto.SettingTextButtonType
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType
import ru.renremex.gorodpay.features.profile.domain.main.dto.SettingDebugDataAction

interface SettingsStore :
    Store<
        SettingsStore.Intent,
        SettingsStore.State,
        SettingsStore.Label,
        > {

    @Parcelize
    data class State(
        val screenState: LceState = LceState.LOADED,
        val deleteButtonState: ActionState = ActionState.AVAILABLE,
        val phone: String? = null,
        val userInfo: UserSettings = UserSettings(),
        val errorState: EmptyErrorState? = null,
        val baseUrlType: BaseUrlType? = null,
        val isPushEnabledOnDevice: Boolean = false,
    ) : Parcelable

    /**
     * OnSwitchClicked carries the switch's new value together with which setting it belongs to.
     * OnLogoutConfirmResult carries the user's answer to a logout confirmation.
     */
    sealed interface Intent {
        data object OnReload : Intent
        data object OnRefresh : Intent
        data object OnRetry : Intent
        data object OnStart : Intent
        data class OnSettingClicked(val type: SettingType) : Intent
        data class OnTextButtonClicked(val type: SettingTextButtonType) : Intent
        data class OnLogoutConfirmResult(val isConfirm: Boolean) : Intent
        data class OnSwitchClicked(val type: SettingType, val state: Boolean) : Intent
        data class OnDebugActionClicked(val action: SettingDebugDataAction) : Intent
        data class OnChangeStageClicked(val type: BaseUrlType) : Intent
    }

    /**
     * Labels are not kept in State, so a consumer only sees them while it is subscribed. The data
     * objects navigate without arguments, and the data classes carry what the target screen needs.
     */
    sealed interface Label {
        data object OpenRegionSettings : Label
        data object OpenAbout : Label
        data object OpenGidLogout : Label
        data object OpenEnterSecuritySettings : Label

        data class OpenPaymentCards(val startScreen: PaymentMethodsStartScreen?) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class OpenPhone(
            val phone: String,
        ) : Label

        data class OpenPersonalitySettings(
            val name: String?,
        ) : Label

        /**
         * The phone is optional and defaults to null, so a logout can be sent without one.
         */
        data class Logout(
            val phone: String? = null,
        ) : Label


        data class OpenEditEmail(
            val email: String?,
            val isEmailConfirmed: Boolean,
        ) : Label


        data class ShowDialog(
            val model: DialogMessage,
        ) : Label

    }

    /**
     * Most Results replace a single State field.
     */
    sealed interface Result {
        data class UpdateDeleteButtonState(val state: ActionState) : Result
        data class UpdateScreenState(val state: LceState) : Result
        data class UpdateBaseUrlType(val type: BaseUrlType) : Result
        data class UpdatePushEnabledOnDevice(val isEnabled: Boolean) : Result

        data class UserMunicipalityUpdated(
            val municipalityId: Long?,
            val municipalityName: String?,
        ) : Result

        data class UpdateUserPhone(
            val phone: String?,
        ) : Result

        data class UpdateUserSettings(
            val settings: UserSettings,
        ) : Result

        data class UpdateErrorState(
            val state: EmptyErrorState,
        ) : Result
    }
}
