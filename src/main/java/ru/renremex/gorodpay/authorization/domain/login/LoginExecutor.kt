/*
 * Drives the login screen's store. It turns UI intents into state results through dispatch, and
 * into one-off navigation or error labels through publish. A login attempt calls the OpenID
 * service on the IO dispatcher and hands the tokens to the app events handler. It then fetches the
 * user's id and municipality, sends the consent flags from the initial model, and only after that
 * picks the next screen from the shared app state. Password recovery requests an OTP through the
 * SMS manager while a progress flag is set, and a cooldown intent counts down once per second with
 * the password field disabled.
 */
package ru.renremex.gorodpay.authorization.domain.login

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.authorization.data.AnalyticsEvents
import ru.renremex.gorodpay.authorization.data.opedid.OpenIdService
import ru.renremex.gorodpay.authorization.data.opedid.dto.LoginResponse
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.OtpProviderType
import ru.renremex.gorodpay.authorization.domain.SmsCodeManager
import ru.renremex.gorodpay.authorization.domain.getCooldown
import ru.renremex.gorodpay.core.data.api.settings.UpdateSettingsRequest
import ru.renremex.gorodpay.core.data.api.settings.UserInfoService
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.error.PlainBusinessException
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

/**
 * Keeps no mutable state of its own: screen state is read through getState, while the user id and
 * municipality are written to the shared AppStateSource that the navigation choice later reads.
 */
internal class LoginExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val smsManager: SmsCodeManager,
    private val openIdApi: OpenIdService,
    private val userInfoService: UserInfoService,
    private val initialModel: LoginScreenModel,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<LoginStore.Intent, LoginStore.Action, LoginStore.State, LoginStore.Result, LoginStore.Label>(
    dispatchersProvider
) {
    /**
     * Init is the only action, and it only records that the password screen was opened.
     */
    override suspend fun executeAction(action: LoginStore.Action, getState: () -> LoginStore.State) {
        when (action) {
            is LoginStore.Action.Init -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnterAuthorizationPasswordScreenOpened1())
            }
        }
    }

    override suspend fun executeIntent(
        intent: LoginStore.Intent,
        getState: () -> LoginStore.State
    ) {
        // Password validity depends on the mode: an easy password must be exactly 5 characters and
        // a regular one at least 5. For example, "123456" is valid only when isEasyPassword is
        // false, and "1234" is never valid.
        when (intent) {
            is LoginStore.Intent.OnPasswordChanged -> dispatch(
                LoginStore.Result.PasswordChanged(
                    password = intent.password,
                    isPrimaryButtonEnabled = if (getState().isEasyPassword)
                        intent.password.length == 5 else intent.password.length >= 5
                )
            )

            is LoginStore.Intent.OnLogin -> processLogin()

            is LoginStore.Intent.OnSecondaryButtonClicked -> processSecondaryButtonClicked()

            is LoginStore.Intent.OnRecoveryTypeChosen -> processRecoveryTypeChosen(intent.type)

            is LoginStore.Intent.OnBackPressed -> publish(LoginStore.Label.Back)

            is LoginStore.Intent.ProcessCooldown -> processCooldown(cooldown = intent.cooldown)
        }
    }

    private suspend fun processLogin() {
        val currentState = getState()
        val password = currentState.password

        // An empty password is rejected locally only in regular mode. In easy-password mode a null
        // password falls through and is sent as an empty string.
        if (password.isNullOrEmpty() && !currentState.isEasyPassword) {
            publish(LoginStore.Label.ShowPasswordError(isEasyPassword = getState().isEasyPassword, ""))
            return
        }
        val phone = currentState.phone
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.getLoginAttempt())
        // Failures are sorted by error_description in the business exception's data. "invalid
        // credentials" shows a field error with no message, and "bruteforce cooldown" passes the
        // NoUntil value as the message. Any other failure goes to processFail, which here shows no
        // progress and reports the error as a popup.
        runCatching {
            // The username is the phone with a leading 7, so phone "9991112233" is sent as
            // "79991112233".
            login(username = "7$phone", password = password ?: "")
        }.onSuccess { tokens ->
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnteredValidPasswordByAuthorization1())
            // saveTokens runs inside onSuccess, so anything it throws is outside this runCatching;
            // it catches its own failures instead.
            saveTokens(tokens = tokens, phone = phone)
        }.onFailure { throwable ->
            when {
                (throwable as? PlainBusinessException)?.data?.get("error_description") == "invalid credentials" ->
                    publish(LoginStore.Label.ShowPasswordError(
                        isEasyPassword = getState().isEasyPassword,
                        cooldownTime = null
                    ))

                (throwable as? PlainBusinessException)?.data?.get("error_description") == "bruteforce cooldown" -> {
                    publish(
                        LoginStore.Label.ShowPasswordError(
                            isEasyPassword = getState().isEasyPassword,
                            cooldownTime = (throwable as? PlainBusinessException)?.data?.get("NoUntil")
                        )
                    )
                }

                else -> processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = throwable,
                    ioDispatcher = ioDispatcher,
                    onLogout = { _ -> },
                    onMessage = { _, message ->
                        publish(LoginStore.Label.ShowPopup(message.toCommonPopupError()))
                    }
                )
            }
        }
    }

    /**
     * Runs the network call on the IO dispatcher, and its exception reaches the caller's
     * runCatching.
     */
    private suspend fun login(username: String, password: String) = withContext(ioDispatcher) {
        openIdApi.login(
            username = username,
            password = password
        )
    }

    private suspend fun saveTokens(tokens: LoginResponse, phone: String) {
        // Registering the login comes first. If it fails, the user-data and agreement calls are
        // skipped and only a popup is shown.
        runCatching {
            appEventsHandler.onLoggedIn(
                phone = phone,
                accessToken = tokens.accessToken,
                refreshToken = tokens.refreshToken
            )
        }.onSuccess {
            // saveUserId must run before the label is chosen, because it sets municipalityId,
            // which the third branch reads.
            saveUserId()
            updateUserAgreements()
            publish(
                when {
                    // Branch order sets the priority. A login started from settings opens
                    // change-password even when PIN entry is enabled and the municipality is
                    // unknown.
                    getState().isFromSettings -> LoginStore.Label.OpenChangePassword
                    appStateSource.isPinEnterEnabled -> LoginStore.Label.OpenPinEntry
                    appStateSource.municipalityId == null -> LoginStore.Label.OpenSelectRegion
                    else -> LoginStore.Label.OpenDashboard
                }
            )
        }.onFailure { throwable ->
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = throwable,
                ioDispatcher = ioDispatcher,
                onLogout = { _ -> },
                onMessage = { _, message ->
                    publish(LoginStore.Label.ShowPopup(message.toCommonPopupError()))
                }
            )
        }
    }

    private suspend fun updateUserAgreements() {
        // Consents are sent only when the screen was not opened from settings, using the flags
        // captured in the initial model. A failure is only reported to analytics and does not stop
        // navigation.
        if (initialModel.fromSettings) return
        runCatching {
            userInfoService.updateSettings(
                UpdateSettingsRequest(
                    isAdGpbAgree = initialModel.isAdGpbAgree,
                    isPdnTransferGpbAgree = initialModel.isPdnTransferGpbAgree
                )
            )
        }.onFailure {
            analyticsManager.sendAnalyticError(AnalyticError(it))
        }
    }

    /**
     * If getUserInfo fails, userId and municipalityId keep their previous values, so a still-null
     * municipality routes the user to region selection.
     */
    private suspend fun saveUserId() {
        runCatching {
            userInfoService.getUserInfo()
        }.onSuccess { user ->
            appStateSource.userId = user.id
            appStateSource.municipalityId = user.municipalityId
        }.onFailure {
            analyticsManager.sendAnalyticError(AnalyticError(it))
        }
    }

    private suspend fun processRecoveryTypeChosen(type: OtpProviderType) {
        sendAnalyticsEvent(type)
        dispatch(LoginStore.Result.RecoveryTypeChanged(type))
        // The progress flag is set before the request and cleared after it. Request errors are
        // caught below, so the clearing dispatch runs after both success and a handled failure.
        dispatch(LoginStore.Result.RecoveryProgressChanged(true))

        try {
            // The OTP goes to the phone from the initial model, with the same leading 7. Every
            // value the flow emits opens the code entry screen.
            smsManager.sendOtpCode(
                phone = "7${initialModel.phone}",
                type = OperationFlowType.RESET_PASSWORD,
                otpProviderType = type
            ).collect {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnterOtpScreenOpenedByAuthorization1())
                publish(LoginStore.Label.OpenEnterCode)
            }
        } catch (error: Throwable) {
            // Uses the same error_description mapping as login, so recovery errors appear on the
            // password field or as a popup.
            when {
                error is PlainBusinessException && error.data["error_description"] == "invalid credentials" ->
                    publish(
                        LoginStore.Label.ShowPasswordError(
                            isEasyPassword = getState().isEasyPassword,
                            cooldownTime = null
                        )
                    )

                error is PlainBusinessException && error.data["error_description"] == "bruteforce cooldown" -> {
                    publish(
                        LoginStore.Label.ShowPasswordError(
                            isEasyPassword = getState().isEasyPassword,
                            cooldownTime = error.data["NoUntil"]
                        )
                    )
                }

                else -> processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = error,
                    ioDispatcher = ioDispatcher,
                    onLogout = { _ -> },
                    onMessage = { _, message ->
                        publish(LoginStore.Label.ShowPopup(message.toCommonPopupError()))
                    }
                )
            }
        }
        dispatch(LoginStore.Result.RecoveryProgressChanged(false))
    }

    private fun sendAnalyticsEvent(type: OtpProviderType) {
        // Sends two events per choice: a generic reset click, then one specific to SMS or email.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnResetPasswordClicked())

        analyticsManager.sendAnalyticEvent(
            when (type) {
                OtpProviderType.Sms -> AnalyticsEvents.getOnRecoveryPasswordByPhoned1()
                OtpProviderType.Email -> AnalyticsEvents.getOnRecoveryPasswordByEmail1()
            }
        )
    }

    private suspend fun processSecondaryButtonClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnForgotPasswordButtonClicked1())
        // Only shows the recovery-method dialog with the state's masked email; no request is made
        // until a type is chosen.
        publish(LoginStore.Label.ShowPasswordRecoveryMethodsDialog(getState().maskedEmail))
    }

    private suspend fun processCooldown(cooldown: String) {
        // cooldown must be a decimal integer string; otherwise toInt throws NumberFormatException
        // out of this method before the field is disabled.
        val cooldownInt = cooldown.toInt()
        dispatch(LoginStore.Result.PasswordFieldStateChanged(isAvailable = false))
        // The countdown is inclusive, so there are N+1 ticks one second apart. For example, "3"
        // shows 3, 2, 1, 0 over about four seconds before the error is hidden and the field is
        // re-enabled.
        for (i in cooldownInt downTo 0) {
            dispatch(LoginStore.Result.CooldownUpdated(getCooldown(i.toString())))
            delay(1000)
        }
        publish(LoginStore.Label.HideError)
        dispatch(LoginStore.Result.CooldownUpdated(null))
        dispatch(LoginStore.Result.PasswordFieldStateChanged(isAvailable = true))
    }
}
