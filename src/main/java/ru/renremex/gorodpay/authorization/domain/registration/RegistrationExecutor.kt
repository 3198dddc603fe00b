/*
 * Runs the password screen shared by registration and password reset. The first entry is kept in
 * state and the second must match it. A matching second entry first asks the view for a success
 * animation, and only a later entry flagged as already animated starts the network chain: register
 * or reset, log in, store tokens, load user info, then pick the next screen. State changes go out
 * through dispatch of Result values, and navigation and popups go out through publish of Label
 * values. Each network step catches any Throwable, hands it to processFail, clears progress and
 * returns, so a later step runs only after the earlier ones succeed.
 */
package ru.renremex.gorodpay.authorization.domain.registration

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.authorization.data.AnalyticsEvents
import ru.renremex.gorodpay.authorization.data.authorization.AuthorizationService
import ru.renremex.gorodpay.authorization.data.authorization.dto.PutUserRequest
import ru.renremex.gorodpay.authorization.data.authorization.dto.toRequest
import ru.renremex.gorodpay.authorization.data.opedid.OpenIdService
import ru.renremex.gorodpay.authorization.data.opedid.dto.LoginResponse
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationStore.Result
import ru.renremex.gorodpay.core.data.api.settings.UserInfoService
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

/**
 * dispatchersProvider goes only to the base class, where the ioDispatcher used for the calls below
 * comes from. initialModel supplies the phone, OTP code, provider and flow type, which never
 * change for this executor.
 */
internal class RegistrationExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val userInfoService: UserInfoService,
    private val openIdApi: OpenIdService,
    private val authorizationApi: AuthorizationService,
    private val analyticsManager: AnalyticsManager,
    private val initialModel: RegistrationScreenModel,
) : SuspendDelegationExecutor<RegistrationStore.Intent, RegistrationStore.Action, RegistrationStore.State, RegistrationStore.Result, RegistrationStore.Label>(
    dispatchersProvider
) {

    /**
     * Holds the phone without a country prefix. The request adds "7" (9991112233 becomes
     * 79991112233), while onLoggedIn receives this unprefixed value.
     */
    private val phone = initialModel.phone

    override suspend fun executeAction(
        action: RegistrationStore.Action,
        getState: () -> RegistrationStore.State,
    ) {
        // Init is the only action handled, and it only reports the screen opening to analytics.
        when (action) {
            RegistrationStore.Action.Init ->
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnterRegistrationPasswordScreenOpened1())

        }
    }

    override suspend fun executeIntent(
        intent: RegistrationStore.Intent,
        getState: () -> RegistrationStore.State,
    ) {
        // Every intent except OnInputComplete maps straight to a navigation label, with no state
        // change.
        when (intent) {
            RegistrationStore.Intent.OnBackPressed -> publish(RegistrationStore.Label.Back)
            RegistrationStore.Intent.OnPopupButtonClicked -> publish(RegistrationStore.Label.OpenEmailSettings)
            //Если пользователь прочитал попап - ему следует открыть дешборд
            RegistrationStore.Intent.OnPopupClosed -> publish(RegistrationStore.Label.OpenDashboard)
            is RegistrationStore.Intent.OnInputComplete -> processInputComplete(
                intent.password, intent.successAnimationShown
            )
        }
    }

    /**
     * A null password in state means this is the first entry. For example, entering 1234 stores it
     * and clears the input without a shake. A repeat of 1235 then clears with a shake and keeps
     * 1234 stored, so the user retries only the repeat. A repeat of 1234 with
     * successAnimationShown false only requests the animation. Registration starts only when a
     * matching entry arrives with successAnimationShown true.
     */
    private suspend fun processInputComplete(password: String, successAnimationShown: Boolean) {
        val enteredPassword = getState().password
        if (enteredPassword != null) {
            when {
                //Если введённые пароли не совпадают - кидаем лейбл на очистку инпута с указанием, что необходимо показать тряску
                password != enteredPassword -> publish(RegistrationStore.Label.ClearInput(true))
                //Если пароли совпадают, но анимация успеха ещё не была показана - показываем её
                successAnimationShown.not() -> publish(RegistrationStore.Label.ShowInputSuccessAnimation)
                //Если анимация успеха уже была показана - переходим к регистрации
                else -> {
                    sendAnalyticsEventForRepeatPasswordEntered()
                    processInputComplete()
                }
            }
        } else {
            // The first password is saved before the input is cleared, so the next OnInputComplete
            // is treated as the repeat.
            sendAnalyticsEventForFirstPasswordEntered()
            dispatch(Result.PasswordChanged(password))
            publish(RegistrationStore.Label.ClearInput(false))
        }
    }

    //Осуществляет регистрацию или сброс пароля, после чего авторизует пользователя
    private suspend fun processInputComplete() {
        // Progress is turned on once here and stays on through registration, login and token
        // saving. Every failure branch and the end of saveTokens turn it off.
        dispatch(Result.ProgressChanged(true))
        val state = getState()
        val password = state.password ?: ""
        // provider is null when initialModel has no otpProviderType. The OTP code and the provider
        // come from the earlier verification step passed in through initialModel.
        val request = PutUserRequest(
            phoneNumber = "7$phone",
            resetType = initialModel.otpProviderType?.toRequest(),
            otpCode = initialModel.code,
            password = password,
        )
        try {
            // Flow types other than these two make no call, yet execution still continues to
            // authenticate.
            when (initialModel.type) {
                OperationFlowType.REGISTRATION -> registerUser(
                    request,
                    state.isAdChecked,
                    state.isPdnChecked,
                    true
                )
                OperationFlowType.RESET_PASSWORD -> resetPassword(request)
                else -> Unit
            }
        } catch (fail: Throwable) {
            // onError turns the error message into a common popup label. PIN popup errors are
            // ignored on this screen.
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = fail,
                ioDispatcher = ioDispatcher,
                onLogout = {},
                onMessage = { _, message ->
                    publish(message.toCommonPopupError().let(RegistrationStore.Label::ShowPopup))
                }
            )
            dispatch(Result.ProgressChanged(false))
            return
        }
        //Далее следует авторизоваться
        authenticate(request.phoneNumber, password)
    }

    private suspend fun registerUser(
        baseRequest: PutUserRequest,
        isAdAgree: Boolean,
        isPdnProcessAgree: Boolean,
        isUsageAndPoliticsAgree: Boolean,
    ) {
        // The copy keeps phone, provider, OTP and password and adds the consents.
        // isUsageAndPoliticsAgree is always true from the only caller.
        val request = baseRequest.copy(
            isAdAgree = isAdAgree,
            isPdnProcessAgree = isPdnProcessAgree,
            isConditionUsageAndConfidentialPoliticsAgree = isUsageAndPoliticsAgree,
        )
        // Any exception from the call propagates to the catch in processInputComplete.
        withContext(ioDispatcher) { authorizationApi.registerUser(request) }
    }

    private suspend fun resetPassword(request: PutUserRequest) {
        // The event is sent before the request, so it fires even when the reset fails.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.getNewPasswordEntered())
        withContext(ioDispatcher) { authorizationApi.resetPassword(request) }
    }

    private suspend fun authenticate(username: String, password: String) {
        // A login failure is handled like a registration failure. Only a successful response
        // reaches saveTokens.
        val response = try {
            login(username, password)
        } catch (fail: Throwable) {
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = fail,
                ioDispatcher = ioDispatcher,
                onLogout = {},
                onMessage = { _, message ->
                    publish(message.toCommonPopupError().let(RegistrationStore.Label::ShowPopup))
                }
            )
            dispatch(Result.ProgressChanged(false))
            return
        }
        saveTokens(response)
    }

    private suspend fun login(username: String, password: String) =
        withContext(ioDispatcher) { openIdApi.login(username, password) }


    private suspend fun saveTokens(response: LoginResponse) {
        try {
            // The session is stored with the unprefixed phone, and a failure here ends the flow
            // with a popup.
            appEventsHandler.onLoggedIn(
                phone = phone,
                accessToken = response.accessToken,
                refreshToken = response.refreshToken
            )
        } catch (fail: Throwable) {
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = fail,
                ioDispatcher = ioDispatcher,
                onLogout = {},
                onMessage = { _, message ->
                    publish(message.toCommonPopupError().let(RegistrationStore.Label::ShowPopup))
                }
            )
            dispatch(Result.ProgressChanged(false))
            return
        }
        // saveUserId never throws. If loading user info fails, the branch below reads whatever
        // municipalityId appStateSource already held.
        saveUserId()
        // если пользователь новый - открываем экран выбора региона.
        if (appStateSource.municipalityId == null) {
            publish(RegistrationStore.Label.OpenSelectRegion)
        } else {
            // напоминаем про подтверждение имейла, если:
            // - флоу это восстановление пароля
            // - пользователь еще не подтверждал имейл
            // - попап с напоминанием ещё не показывался
            if (getState().flowType != OperationFlowType.RESET_PASSWORD
                || getState().isEmailConfirmed || getState().isPopupBeenShown
            ) {
                publish(RegistrationStore.Label.OpenDashboard)
            } else {
                publish(RegistrationStore.Label.ShowEmailPopup)
                // The popup being shown is recorded in state, so isPopupBeenShown can stop it from
                // appearing again. The OnPopupClosed and OnPopupButtonClicked intents continue
                // from here.
                dispatch(Result.PopupStateChanged(true))
            }
        }
        // Progress is cleared after the navigation label on every successful path.
        dispatch(Result.ProgressChanged(false))
    }

    private suspend fun saveUserId() {
        val user = try {
            userInfoService.getUserInfo()
        } catch (fail: Throwable) {
            // A failure is only reported to analytics. No popup is shown, and the session stays
            // logged in.
            analyticsManager.sendAnalyticError(AnalyticError(fail))
            return
        }
        appStateSource.userId = user.id
        appStateSource.municipalityId = user.municipalityId
    }


    /**
     * Метод для отправки события аналитики. В зависимости от типа флоу
     * будет отправлено разное событие аналитики.
     */
    private fun sendAnalyticsEventForFirstPasswordEntered() {
        // In registration, the first valid password also counts as opening the repeat screen, so
        // two events are sent. Reset sends one event, and other flow types send none.
        when (initialModel.type) {
            OperationFlowType.REGISTRATION -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnterPasswordRepeatScreenOpened1())
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnteredValidPasswordByRegistration1())
            }
            OperationFlowType.RESET_PASSWORD -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnteredValidPasswordByRecovery1())
            }
            else -> {}
        }
    }

    /**
     * Метод для отправки события аналитики. В зависимости от типа флоу
     * будет отправлено разное событие аналитики.
     */
    private fun sendAnalyticsEventForRepeatPasswordEntered() {
        // Fires only after both entries match and the success animation was shown, just before the
        // network chain starts.
        when (initialModel.type) {
            OperationFlowType.REGISTRATION -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnteredRepeatValidPasswordByRegistration1())
            }
            OperationFlowType.RESET_PASSWORD -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnteredRepeatValidPasswordByRecovery1())
            }
            else -> {}
        }
    }

}
