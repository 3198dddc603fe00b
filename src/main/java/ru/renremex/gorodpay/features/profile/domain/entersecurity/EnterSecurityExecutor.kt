/*
 * Request codes that tag the two confirm dialogs, plus a private phone prefix.
 * Drives the profile security settings screen by turning startup actions and user intents into
 * state results and one-shot navigation labels. On Init it reconciles the stored biometric flag
 * with what the device reports, then dispatches a single DataLoaded snapshot. Switch and row
 * clicks are routed by SettingType to handlers that write the persisted flags in AppStateSource,
 * send analytics events, and either dispatch state changes or publish labels that open screens and
 * dialogs. Results returned by those screens arrive as further intents and settle the stored pin
 * and biometric flags.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.last
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.SmsCodeManager
import ru.renremex.gorodpay.core.domain.model.settingsmodel.isEmailNotConfirmed
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.corefeatures.biometry.domain.BiometricState
import ru.renremex.gorodpay.corefeatures.biometry.domain.LocalBiometricManager
import ru.renremex.gorodpay.features.profile.data.AnalyticsEvents
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.Action
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.Intent
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.Label
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.Result
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.State

const val SHOW_BIOMETRIC_ENROLL_REQUEST_CODE = 0
const val SHOW_PIN_DISABLE_REQUEST_CODE = 1

private const val PHONE_PREFIX = "7"

class EnterSecurityExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val biometricManager: LocalBiometricManager,
    private val appStateSource: AppStateSource,
    private val smsManager: SmsCodeManager,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    override suspend fun executeAction(
        action: Action,
        getState: () -> State
    ) {
        when (action) {
            Action.Init -> {
                // Biometric login can't stay enabled while no biometrics are enrolled
                val canAuthenticate =
                    biometricManager.canAuthenticate() == BiometricState.BIOMETRIC_ERROR_NONE_ENROLLED
                // The flag is cleared only when it is currently on and the device reports no
                // enrolled biometrics; in every other case the stored value is left untouched.
                if (appStateSource.isBiometricLoginEnabled && canAuthenticate) {
                    appStateSource.isBiometricLoginEnabled = false
                }

                // This must run after the possible write above, so DataLoaded reads the already
                // corrected biometric flag rather than the stale one.
                dispatch(
                    Result.DataLoaded(
                        isBiometricLoginAvailable = isAvailable(),
                        isBiometricLoginEnabled = appStateSource.isBiometricLoginEnabled,
                        isPinEnterEnabled = appStateSource.isPinEnterEnabled
                    )
                )
            }
        }
    }

    /**
     * Only missing or unsupported hardware counts as unavailable, so the switch is still offered
     * when nothing is enrolled: NONE_ENROLLED gives true, NO_HARDWARE gives false.
     */
    private fun isAvailable(): Boolean {
        return when (biometricManager.canAuthenticate()) {
            BiometricState.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricState.BIOMETRIC_ERROR_UNSUPPORTED -> false

            else -> true
        }
    }

    override suspend fun executeIntent(
        intent: Intent,
        getState: () -> State
    ) {
        when (intent) {
            // Intents not listed here fall through to the else branch and are ignored.
            Intent.OnBackClicked -> publish(Label.Back)
            is Intent.OnSwitchClicked -> processSwitchClicked(intent.type, intent.state)
            is Intent.OnSettingClicked -> processSettingClicked(intent.type)
            is Intent.OnGoToBiometryResult -> processGoToBiometrySettingResult(intent.isAccepted)
            is Intent.OnPinEnterDisableResult -> processPinEnterResult(intent.isAccepted)
            is Intent.OnPinCodeCreatedResult -> processPinCodeCreatedResult()
            is Intent.OnPinCodeChangedResult -> processPinCodeChangedResult()
            is Intent.OnPinCodeDisabledResult -> processPinEnterSettingUpdated(intent.isOff)
            else -> Unit
        }
    }

    /**
     * Only the biometry and pin switches react; any other SettingType does nothing.
     */
    private suspend fun processSwitchClicked(type: SettingType, isChecked: Boolean) {
        when (type) {
            SettingType.BIOMETRY_CHANGE -> switchBiometryClicked(isChecked)
            SettingType.PIN_CHANGE -> switchPinEnterSettingClicked(isChecked)
            else -> Unit
        }
    }

    /**
     * The switch first moves to the tapped position so the UI follows at once, and the device
     * check then decides whether it stays there. With BIOMETRIC_SUCCESS the flag is persisted and
     * true is dispatched again. With NONE_ENROLLED the switch stays on in state but nothing is
     * stored, and the enroll label is published. Any other state rolls the switch back to false.
     */
    private suspend fun switchBiometryClicked(isChecked: Boolean) {
        dispatch(Result.UpdateBiometricLogin(isChecked))
        if (isChecked) {
            when (biometricManager.canAuthenticate()) {
                BiometricState.BIOMETRIC_SUCCESS -> {
                    appStateSource.isBiometricLoginEnabled = true
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnBiometryTurnOn)
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnSecurityBiometricOnClicked1)
                    dispatch(Result.UpdateBiometricLogin(true))
                }

                BiometricState.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    publish(Label.OpenBiometricEnroll(biometricEnrollDialog))
                }

                else -> {
                    dispatch(Result.UpdateBiometricLogin(false))
                }
            }
        } else {
            appStateSource.isBiometricLoginEnabled = false
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnBiometryTurnOff)
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnSecurityBiometricOffClicked1)
            dispatch(Result.UpdateBiometricLogin(false))
        }
    }

    /**
     * Turning the pin off changes only the screen state here and not AppStateSource. The stored
     * flag is settled later, when the disable dialog or the pin flow returns as
     * OnPinEnterDisableResult or OnPinCodeDisabledResult.
     */
    private suspend fun switchPinEnterSettingClicked(isChecked: Boolean) {
        if (isChecked) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPinOnClicked)
            publish(Label.OpenCreatePinCode)
        } else {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPinOffClicked)
            publish(Label.OpenPinDisableDialog(pinDisabledDialog))
            dispatch(Result.UpdatePinEnter(false))
        }
    }

    private suspend fun processSettingClicked(settingType: SettingType) {
        when (settingType) {
            SettingType.PIN -> settingPinCodeClicked()
            SettingType.PASSWORD -> settingPasswordClicked()
            else -> Unit
        }
    }

    /**
     * The current state's pin flag chooses between changing an existing pin and creating a new
     * one.
     */
    private suspend fun settingPinCodeClicked() {
        if (getState().isPinEnterEnabled) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnChangePinClicked)
            publish(Label.OpenChangePinCode)
        } else {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPinOnClicked)
            publish(Label.OpenCreatePinCode)
        }
    }

    /**
     * Without a phone in state the method returns quietly. The OTP request is wrapped in
     * runCatching, so a thrown error or a null flow also ends here, with no analytics and no
     * navigation.
     */
    private suspend fun settingPasswordClicked() {
        val userInfo = getState().userInfo;
        val phone = getState().phone
        if (phone == null)
            return

        val smsFlow = runCatching {
            smsManager.sendOtpCode(
                phone = "7$phone",
                type = OperationFlowType.REGISTRATION
            )
        }.getOrNull() ?: return

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnChangePasswordClicked)

        // last() suspends until the flow completes and then takes the first component of its final
        // element. A null isEasyPass on that response means nothing is published.
        val resp = smsFlow.last().first
        // The email is passed as the login only when user info exists and the email is confirmed;
        // otherwise the login is null.
        val login =
            if (userInfo == null || (userInfo.isEmailNotConfirmed())) null
            else userInfo.email

        resp.isEasyPass?.let {
            publish(
                Label.OpenChangePassword(
                    phone = phone,
                    isEasyPass = it,
                    email = login
                )
            )
        }
    }

    /**
     * The biometry settings dialog result only updates the screen state; nothing is persisted
     * here.
     */
    private suspend fun processGoToBiometrySettingResult(isAccepted: Boolean) {
        dispatch(Result.UpdateBiometricLogin(isAccepted))
        analyticsManager.sendAnalyticEvent(if (isAccepted) AnalyticsEvents.OnGoToBiometrySettingsAccept else AnalyticsEvents.OnGoToBiometrySettingsDecline)
    }

    /**
     * Declining restores the pin flag both in storage and in state, which undoes the false
     * dispatched in switchPinEnterSettingClicked.
     */
    private suspend fun processPinEnterResult(isAccepted: Boolean) {
        if (isAccepted) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPinOffDisableConfirmed)
            publish(Label.OpenEnterOldPinCode)
        } else {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPinOffDisableCanceled)
            appStateSource.isPinEnterEnabled = true
            dispatch(Result.UpdatePinEnter(true))
        }
    }

    /**
     * A newly created pin always enables pin entry, both stored and shown.
     */
    private suspend fun processPinCodeCreatedResult() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnSecurityPinCodeCreated1)
        appStateSource.isPinEnterEnabled = true
        dispatch(Result.UpdatePinEnter(true))
    }

    /**
     * Changing the pin leaves the enabled flag unchanged, so only an analytics event is sent.
     */
    private fun processPinCodeChangedResult() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnSecurityPinCodeChanged1)
    }

    /**
     * The value is inverted: isOff = true stores and dispatches false, and isOff = false stores
     * and dispatches true.
     */
    private suspend fun processPinEnterSettingUpdated(isOff: Boolean) {
        appStateSource.isPinEnterEnabled = !isOff
        dispatch(Result.UpdatePinEnter(!isOff))
    }

}
