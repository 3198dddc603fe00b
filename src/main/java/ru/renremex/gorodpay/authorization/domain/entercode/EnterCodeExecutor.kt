/*
 * Private constants for enter-code: a four-character complete code and SMS retrieve timing in
 * seconds and milliseconds.
 * Drives the enter-code screen by turning user intents and the timer action into store results and
 * one-off labels. Resending calls sendOtpCode, then disables the resend action and counts down
 * from 60 seconds before enabling it again. Confirming a four-digit code checks it on the IO
 * dispatcher, then either opens registration or reports an error. Progress, button and error flags
 * live in the store state and change only through dispatch, while navigation and popups go out
 * through publish. Phone and type come from initialModel and the provider from current state, so
 * sending and checking use the same values.
 */
package ru.renremex.gorodpay.authorization.domain.entercode

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.authorization.data.AnalyticsEvents
import ru.renremex.gorodpay.authorization.data.authorization.AuthorizationService
import ru.renremex.gorodpay.authorization.data.authorization.dto.toRequest
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.SmsCodeManager
import ru.renremex.gorodpay.authorization.domain.UserDataFromSms
import ru.renremex.gorodpay.authorization.domain.toApiType
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toAvailableActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.isSmsCodeException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

private const val COMPLETE_CODE_LENGTH = 4
private const val SMS_RETRIEVE_TIMEOUT_IN_SEC = 60
private const val SMS_RETRIEVE_TIMEOUT_END_IN_SEC = 1
private const val SMS_RETRIEVE_TIMEOUT_PERIOD_IN_MS = 1000L

internal class EnterCodeExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val initialModel: EnterCodeScreenModel,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val service: AuthorizationService,
    private val smsManager: SmsCodeManager,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<EnterCodeStore.Intent, EnterCodeStore.Action, EnterCodeStore.State, EnterCodeStore.Result, EnterCodeStore.Label>(
    dispatchersProvider
) {

    override suspend fun executeAction(action: EnterCodeStore.Action, getState: () -> EnterCodeStore.State) {
        when (action) {
            // Dispatches the remaining seconds once per second: 60, 59, … 1, then 0 after the
            // loop, so the UI sees 61 values over about 60 seconds.
            EnterCodeStore.Action.StartTimer -> {
                var timeout = SMS_RETRIEVE_TIMEOUT_IN_SEC
                while (timeout > 0) {
                    updateTimeout(timeout)
                    timeout--
                    delay(SMS_RETRIEVE_TIMEOUT_PERIOD_IN_MS)
                }
                // The final zero is sent only after the last delay, and only then is the resend
                // action made available again.
                updateTimeout(timeout)
                updateSmsActionState(ActionState.AVAILABLE)
            }
        }
    }

    /**
     * Intents not listed in this when are ignored.
     */
    override suspend fun executeIntent(intent: EnterCodeStore.Intent, getState: () -> EnterCodeStore.State) {
        when (intent) {
            EnterCodeStore.Intent.OnBackPressed -> publish(EnterCodeStore.Label.Back)
            is EnterCodeStore.Intent.OnCodeChanged -> updateCode(intent.code)
            is EnterCodeStore.Intent.OnResendClicked -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnSendOtpRepeatButtonClicked1())
                processSmsCode()
            }

            EnterCodeStore.Intent.OnConfirmClicked -> processConfirmSmsCode()
            else -> Unit
        }
    }

    /**
     * The resend action goes to IN_PROGRESS while the request runs; every value the flow emits
     * disables resending and starts the countdown.
     */
    suspend fun processSmsCode() {
        try {
            updateSmsActionState(ActionState.IN_PROGRESS)
            sendOtpCode().collect {
                updateSmsActionState(ActionState.NOT_AVAILABLE)
                executeAction(EnterCodeStore.Action.StartTimer)
            }
            // Returning here skips the AVAILABLE reset below, so after a successful send the
            // resend action stays disabled until the timer enables it.
            return
        } catch (t: Throwable) {
            // Any failure, including one thrown while collecting the flow, goes through
            // processFail and ends as a common popup.
            processFail(errorHandler, appStateSource, appEventsHandler, t, ioDispatcher, onLogout = {}) { buttons, message ->
                publish(
                    EnterCodeStore.Label.ShowPopup(message.toCommonPopupError())
                )
            }
        }
        // Reached only after a failure, so the user can retry at once.
        updateSmsActionState(ActionState.AVAILABLE)
    }

    private suspend fun processConfirmSmsCode() {
        val state = getState()
        // Nothing happens when no code is entered or it is not exactly four characters, the same
        // length rule that enables the confirm action in updateCode.
        val code = state.code ?: return
        if (code.length != COMPLETE_CODE_LENGTH) return

        // Progress is set before the check and cleared after either outcome; runCatching keeps a
        // thrown error from skipping the reset at the end.
        updateProgress(true)
        runCatching {
            checkOtpCode(code)
        }.onSuccess {
            sendAnalyticsEvent("success")
            publish(
                EnterCodeStore.Label.OpenRegistration(
                    type = state.flowType,
                    otpProviderType = state.otpProviderType,
                    isAdGpbAgree = state.isAdGpbAgree,
                    isPdnTransferGpbAgree = state.isPdnTransferGpbAgree,
                    isEmailConfirmed = state.maskedEmail != null,
                    phone = state.phone,
                    code = code,
                )
            )
        }.onFailure {
            // A wrong-code error only marks the code as invalid in state, without a popup; every
            // other error goes to the common popup handling.
            if (it.isSmsCodeException) {
                sendAnalyticsEvent("error_valid")
                dispatch(EnterCodeStore.Result.CodeVerifyError(true))
            } else {
                sendAnalyticsEvent("error")
                processFail(errorHandler, appStateSource, appEventsHandler, it, ioDispatcher, onLogout = {}) { buttons, message ->
                    publish(
                        EnterCodeStore.Label.ShowPopup(message.toCommonPopupError())
                    )
                }
            }
        }

        updateProgress(false)
    }

    private suspend fun updateTimeout(timeout: Int) {
        dispatch(EnterCodeStore.Result.GetSmsActionTimeoutChanged(timeout))
    }

    private suspend fun updateProgress(isInProgress: Boolean) {
        dispatch(EnterCodeStore.Result.CheckSmsProgressChanged(isInProgress))
    }

    /**
     * Each edit also clears any previous verify error. For example, "123" leaves confirm
     * unavailable, while "1234" makes it available.
     */
    private suspend fun updateCode(code: String) {
        dispatch(EnterCodeStore.Result.CodeChanged(code))
        dispatch(EnterCodeStore.Result.ConfirmActionStateChanged((code.length == COMPLETE_CODE_LENGTH).toAvailableActionState()))
        dispatch(EnterCodeStore.Result.CodeVerifyError(false))
    }

    suspend fun updateSmsActionState(actionState: ActionState) {
        dispatch(EnterCodeStore.Result.GetSmsActionStateChanged(actionState))
    }

    private suspend fun sendOtpCode(): Flow<Pair<UserDataFromSms, String>> {
        // The phone gets the "7" prefix here and in checkOtpCode, so the number the code is sent
        // to matches the number it is checked against.
        return smsManager.sendOtpCode("7" + initialModel.phone, initialModel.type, getState().otpProviderType)
    }

    /**
     * Runs the check on ioDispatcher; an exception thrown here reaches the runCatching in
     * processConfirmSmsCode.
     */
    private suspend fun checkOtpCode(code: String) = withContext(ioDispatcher) {
        service.checkOtpCode(code, initialModel.type.toApiType(), "7" + initialModel.phone, getState().otpProviderType.toRequest())
    }

    /**
     * Sends two events per flow type; only the registration event carries the result string, and
     * other flow types send nothing.
     */
    private fun sendAnalyticsEvent(result: String = "") {
        when (getState().flowType) {
            OperationFlowType.REGISTRATION -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnteredValidOtpByRegistration1())
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OtpEnteredForRegistration(result))
            }

            OperationFlowType.RESET_PASSWORD -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnteredValidOtpByRecovery1())
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOtpEnteredForResetPassword())
            }

            else -> {}
        }
    }
}
