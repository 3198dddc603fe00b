/*
 * Drives the PIN-entry screen's store by turning user intents and the Init action into state
 * results (dispatch) and one-off labels (publish) such as navigation, dialogs and errors. A
 * submitted PIN sets the action state to IN_PROGRESS and is checked against AppStateSource on the
 * IO dispatcher. A correct PIN routes onward; a wrong one decrements the stored remaining-attempts
 * counter. When the counter reaches zero, attemptsIsOver is set and later submissions are
 * short-circuited to the same dialog until its OK button clears the flag, logs out and opens
 * registration. Biometric login is offered only when the device reports BIOMETRIC_SUCCESS.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.data.AnalyticsEvents
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmNegativeButtonStyle
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.corefeatures.biometry.domain.BiometricState
import ru.renremex.gorodpay.corefeatures.biometry.domain.LocalBiometricManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class EnterPinCodeExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val biometricManager: LocalBiometricManager,
    private val analyticsManager: AnalyticsManager,
    private val initialModel: EnterPinCodeScreenModel,
) : SuspendDelegationExecutor<EnterPinCodeStore.Intent, EnterPinCodeStore.Action, EnterPinCodeStore.State, EnterPinCodeStore.Result, EnterPinCodeStore.Label>(
    dispatchersProvider
) {

    override suspend fun executeIntent(
        intent: EnterPinCodeStore.Intent,
        getState: () -> EnterPinCodeStore.State,
    ) {
        when (intent) {
            is EnterPinCodeStore.Intent.OnBackPressed -> publish(EnterPinCodeStore.Label.Back)
            is EnterPinCodeStore.Intent.OnPinCodeChanged ->
                dispatch(EnterPinCodeStore.Result.PinCodeChanged(intent.pinCode))
            is EnterPinCodeStore.Intent.OnSecondaryButtonClicked -> {
                // The forgot-PIN confirmation is built here but only shown by the view. Confirming
                // it comes back as OnForgotPinCodeConfirmed rather than being handled inline.
                val message = GpbConfirmBottomSheetModel(
                    0,
                    title = ResourceString.Res(R.string.enter_pin_code_forgot_pin),
                    subtitle = ResourceString.Res(R.string.enter_pin_code_forgot_dialog_message),
                    positiveButtonText = ResourceString.Res(R.string.common_continue_button),
                    negativeButtonText = ResourceString.Res(R.string.common_cancel_button),
                    negativeButtonStyle = GpbConfirmNegativeButtonStyle.GPB_SECONDARY_LIGHT,
                )

                publish(
                    EnterPinCodeStore.Label.ShowForgotPinCodeDialog(message)
                )
            }
            is EnterPinCodeStore.Intent.OnForgotPinCodeConfirmed -> {
                // The secondary button is disabled while logout and the account lookup run, so
                // repeated taps cannot start a second navigation. It is re-enabled after
                // checkLastUsedAccount returns, whether that call succeeded or failed.
                dispatch(EnterPinCodeStore.Result.SecondaryActionStateChanged(ActionState.NOT_AVAILABLE))
                checkLastUsedAccount()
                dispatch(EnterPinCodeStore.Result.SecondaryActionStateChanged(ActionState.AVAILABLE))
            }
            is EnterPinCodeStore.Intent.OnPinCodeEntered -> processPinCodeEntered()
            is EnterPinCodeStore.Intent.OnBiometricLoginClicked -> {
                // The device capability is checked again on each click, not taken from the Init
                // result, so the prompt opens only if biometrics still work at that moment.
                if (biometricManager.canAuthenticate() == BiometricState.BIOMETRIC_SUCCESS) {
                    publish(EnterPinCodeStore.Label.OpenBiometry)
                }
            }
            is EnterPinCodeStore.Intent.OnBiometricAuthSucceeded -> {
                publish(EnterPinCodeStore.Label.OpenDashboard)
            }

        }
    }

    private suspend fun processPinCodeEntered() {
        dispatch(EnterPinCodeStore.Result.PinCodeActionStateChanged(ActionState.IN_PROGRESS))
        // Once attempts are exhausted, the stored PIN is never checked again. The input is
        // cleared, ShowError(0) is published and the lockout dialog is shown again. The action
        // state is then reset so the keypad stays usable until the user confirms the dialog.
        if (attemptsIsOver) {
            dispatch(EnterPinCodeStore.Result.PinCodeChanged(""))
            publish(EnterPinCodeStore.Label.ShowError(0))
            showPinCodeErrorAndGoToAuthorization()
            dispatch(EnterPinCodeStore.Result.PinCodeActionStateChanged(ActionState.AVAILABLE))
            return
        }

        // isValidPinCode reports and rethrows any Exception, so a storage failure during the
        // check reaches onFailure and costs no attempt.
        runCatching { isValidPinCode(getState().pinCode.orEmpty()) }
            .onSuccess {
                if (it) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnteredValidPinCodeByAuthorization1())
                    processValidPinCode()
                } else {
                    processNotValidPinCode()
                }
            }
            .onFailure {
                // The input is cleared before error handling, so a failed check never leaves the
                // old digits on screen. Business errors are ignored here, and only common errors
                // surface as a popup.
                dispatch(EnterPinCodeStore.Result.PinCodeChanged(""))
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = it,
                    ioDispatcher = ioDispatcher,
                    onLogout = {},
                    onMessage = { _, message ->
                        publish(EnterPinCodeStore.Label.ShowPopup(message.toCommonPopupError()))
                    }
                )
                dispatch(EnterPinCodeStore.Result.PinCodeActionStateChanged(ActionState.AVAILABLE))
            }
    }

    /**
     * This only shows the dialog; the reset and logout run later, when the user presses OK. That
     * callback clears attemptsIsOver before leaving, so a return to this screen starts unlocked.
     */
    private suspend fun showPinCodeErrorAndGoToAuthorization() {
        val message: DialogMessage = DialogMessage.Info(
            title = ResourceString.Res(R.string.enter_pin_code_error_dialog_title),
            button = ResourceString.Res(R.string.common_ok_button),
            message = ResourceString.Res(R.string.enter_pin_code_error_dialog_message),
            onResult = {
                getJob {
                    attemptsIsOver = false
                    checkLastUsedAccount()
                }
            }
        )

        publish(EnterPinCodeStore.Label.ShowDialog(message))
    }

    /**
     * Logout always runs before the account lookup, inside the same IO block. If either call
     * throws, the error is reported to analytics and registration opens with a null account
     * instead.
     */
    suspend fun checkLastUsedAccount() {
        runCatching {
            withContext(ioDispatcher) {
                appEventsHandler.onLoggedOut()
                appStateSource.lastUsedAccount
            }
        }
            .onSuccess {
                publish(EnterPinCodeStore.Label.OpenRegistration(it))
            }
            .onFailure {
                analyticsManager.sendAnalyticError(AnalyticError(it))
                publish(EnterPinCodeStore.Label.OpenRegistration(null))
            }
    }

    /**
     * A correct PIN resets the remaining attempts to 3, so earlier mistakes do not carry over. For
     * example, after two misses the counter is 1; a correct entry sets it back to 3.
     */
    private suspend fun isValidPinCode(pinCode: String): Boolean = withContext(ioDispatcher) {
        try {
            appStateSource.isValidPinCode(pinCode).also { isValid ->
                if (isValid) {
                    appStateSource.pinCodeAttemptsRemain = 3
                }
            }
        } catch (e: Exception) {
            analyticsManager.sendAnalyticError(AnalyticError(e))
            throw e
        }
    }

    private suspend fun processValidPinCode() {
        // The PIN-entered flag is stored before navigating, so whatever screen receives the label
        // already sees the session as unlocked.
        appStateSource.isPinEntered = true

        // Settings flows (turning the PIN off or changing it) get a success label carrying the
        // start type, so the caller can continue its own flow. Every other start type goes
        // straight to the dashboard.
        val label = when (initialModel.startType) {
            EnterPinCodeStartType.SETTINGS_PIN_OFF,
            EnterPinCodeStartType.SETTINGS_CHANGE -> {
                EnterPinCodeStore.Label.PinEnteredSuccess(initialModel.startType)
            }
            else -> {
                EnterPinCodeStore.Label.OpenDashboard
            }
        }

        publish(label)

        dispatch(EnterPinCodeStore.Result.PinCodeActionStateChanged(ActionState.AVAILABLE))
    }

    private suspend fun processNotValidPinCode() {
        // The input is cleared and the keypad disabled while the counter is updated. Every exit
        // path below sets it back to AVAILABLE.
        dispatch(EnterPinCodeStore.Result.PinCodeChanged(""))
        dispatch(EnterPinCodeStore.Result.PinCodeActionStateChanged(ActionState.NOT_AVAILABLE))

        runCatching {
            withContext(ioDispatcher) {
                // Read-decrement-write, then re-read, so the value reported is whatever storage
                // holds after the write. For example, a stored 3 becomes 2, and ShowError(2)
                // follows.
                val pinAttempts = appStateSource.let { it.pinCodeAttemptsRemain - 1 }
                appStateSource.pinCodeAttemptsRemain = pinAttempts
                appStateSource.pinCodeAttemptsRemain
            }
        }
            .onSuccess {
                processPinCodeAttemptsRemain(it)
            }
            .onFailure {
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = it,
                    ioDispatcher = ioDispatcher,
                    onLogout = {},
                    onMessage = { _, message ->
                        publish(EnterPinCodeStore.Label.ShowPopup(message.toCommonPopupError()))
                    }
                )
                dispatch(EnterPinCodeStore.Result.PinCodeActionStateChanged(ActionState.AVAILABLE))
            }
    }

    /**
     * With a stored 1, a wrong PIN gives 0 here. That sets attemptsIsOver, publishes ShowError(0)
     * and opens the lockout dialog. Any value above 0 only shows the remaining count.
     */
    private suspend fun processPinCodeAttemptsRemain(attemptsRemain: Int) {
        if (attemptsRemain > 0)
            publish(EnterPinCodeStore.Label.ShowError(attemptsRemain))
        else {
            attemptsIsOver = true
            publish(EnterPinCodeStore.Label.ShowError(attemptsRemain))
            showPinCodeErrorAndGoToAuthorization()
        }

        dispatch(EnterPinCodeStore.Result.PinCodeActionStateChanged(ActionState.AVAILABLE))
    }

    override suspend fun executeAction(
        action: EnterPinCodeStore.Action,
        getState: () -> EnterPinCodeStore.State,
    ) {
        when (action) {
            is EnterPinCodeStore.Action.Init -> {

                // The && chain short-circuits, so the device is queried only when the user has
                // biometric login turned on. The flow that switches the PIN off always requires
                // the PIN itself, even with biometrics available.
                val isBiometricsEnabled = appStateSource.isBiometricLoginEnabled
                        && isBiometricLoginAvailable()
                        && initialModel.startType != EnterPinCodeStartType.SETTINGS_PIN_OFF
                dispatch(
                    EnterPinCodeStore.Result.DataLoaded(
                        isBiometricLoginEnabled = isBiometricsEnabled
                    )
                )

                // The biometric prompt opens automatically on first display whenever it is
                // enabled, so the user does not have to tap the biometric button.
                if (isBiometricsEnabled) {
                    publish(EnterPinCodeStore.Label.OpenBiometry)
                }
            }
            else -> Unit
        }
    }

    private fun isBiometricLoginAvailable(): Boolean {
        return biometricManager.canAuthenticate() == BiometricState.BIOMETRIC_SUCCESS
    }

}
