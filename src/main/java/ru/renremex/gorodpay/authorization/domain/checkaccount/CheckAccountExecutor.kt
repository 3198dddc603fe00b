/*
 * Drives the check-account screen: it starts a GID sign-in when the initial model asks for one,
 * reacts to phone input and the agreement check boxes, and requests an OTP code when the action
 * button is pressed. Actions and intents come in through executeAction and executeIntent. State
 * changes only through dispatched Result values, and navigation or popups only through published
 * Label values. The GID path runs from Init through the SDK callback, re-enters as an
 * OnGidAuthResult intent, then does backend login, token storage and user info loading before
 * choosing the next screen.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.data.AnalyticsEvents
import ru.renremex.gorodpay.authorization.data.authorization.AuthorizationService
import ru.renremex.gorodpay.authorization.data.authorization.dto.SendPreRegisterDataRequest
import ru.renremex.gorodpay.authorization.data.opedid.OpenIdService
import ru.renremex.gorodpay.authorization.data.opedid.dto.GidLoginResponse
import ru.renremex.gorodpay.authorization.domain.COMPLETE_PHONE_WITHOUT_PREFIX_LENGTH
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.SmsCodeManager
import ru.renremex.gorodpay.core.data.api.settings.UserInfoService
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.toAvailableActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.objects.GidAccount

/**
 * The injected initialModel is read only by Init, for isGidAuth, code and state. The other
 * services are used by the OTP and GID login paths.
 */
internal class CheckAccountExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val initialModel: CheckAccountScreenModel,
    private val userInfoApi: UserInfoService,
    private val openIdApi: OpenIdService,
    private val smsManager: SmsCodeManager,
    private val analyticsManager: AnalyticsManager,
    private val authorizationService: AuthorizationService
) : SuspendDelegationExecutor<CheckAccountStore.Intent, CheckAccountStore.Action, CheckAccountStore.State, CheckAccountStore.Result, CheckAccountStore.Label>(
    dispatchersProvider
) {

    /**
     * Init is the only action. Every branch that ends early dispatches Loading(false), so the
     * screen never stays in the loading state after start-up.
     */
    override suspend fun executeAction(action: CheckAccountStore.Action, getState: () -> CheckAccountStore.State) {
        when (action) {
            CheckAccountStore.Action.Init -> {
                // Without a GID redirect the screen simply opens for phone entry. Only the open
                // event is sent, and loading is cleared.
                if (!initialModel.isGidAuth) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnCheckAccountScreenOpened1())
                    dispatch(CheckAccountStore.Result.Loading(false))
                    return
                }

                dispatch(CheckAccountStore.Result.Loading(true))
                val authCode = initialModel.code
                val authState = initialModel.state
                // Both redirect values are needed for the SDK exchange. A null, empty or
                // whitespace-only code or state goes straight to the error popup without calling
                // the SDK.
                if (authCode.isNullOrBlank() || authState.isNullOrBlank()) {
                    dispatch(CheckAccountStore.Result.Loading(false))
                    showGidError()
                    return
                }
                processGidAuth(authCode, authState)
            }
        }
    }

    /**
     * Shared by every GID failure branch. It shows a single-button popup and changes no state, so
     * callers clear loading themselves.
     */
    private suspend fun showGidError() {
        publish(
            CheckAccountStore.Label.ShowPopup(
            LceStatePopupScreenModel(
                title = ResourceString.Res(R.string.check_account_gid_error_title),
                text = ResourceString.Res(R.string.check_account_gid_error_subtitle),

                image = R.drawable.ic_error_state_gpb,
                buttonText = ResourceString.Res(R.string.common_ok_uppercase_button)
            )
        ))
    }

    /**
     * Any exception from the SDK exchange ends in the error popup. A successful exchange is fed
     * back through handleIntent, so the token is handled by executeIntent like any other intent.
     */
    private suspend fun processGidAuth(
        code: String,
        state: String,
    ) {
        // coroutineScope returns only after the async child finishes, so the await that follows
        // just takes the finished value or rethrows its failure.
        runCatching {
            lateinit var resultAsync: Deferred<GidAccount?>
            coroutineScope {
                resultAsync = async { getGidAuthResult(code, state) }
            }
            // The account may be null. The onSuccess branch then passes a null phone and token,
            // which processGidAuthResult turns into the error popup.
            resultAsync.await()
        }
            .onSuccess { account ->
                executeIntent(
                    CheckAccountStore.Intent.OnGidAuthResult(
                        phone = account?.name,
                        gidToken = account?.token?.accessToken
                    )
                )
            }.onFailure {
                dispatch(CheckAccountStore.Result.Loading(false))
                showGidError()
            }
    }

    /**
     * Turns the SDK's callback into a suspend call. The second callback argument is ignored, so
     * the result depends only on whether an account came back.
     */
    private suspend fun getGidAuthResult(
        code: String,
        state: String
    ): GidAccount? = suspendCoroutine { cont ->
        GidSdk.oauth2Code(code, state) { account, _ ->
            cont.resume(account)
        }
    }

    /**
     * Each intent either dispatches Results, publishes Labels, sends analytics, or calls one of
     * the helpers below.
     */
    override suspend fun executeIntent(intent: CheckAccountStore.Intent, getState: () -> CheckAccountStore.State) {
        when (intent) {
            CheckAccountStore.Intent.InitialPhoneWasSet -> {
                dispatch(CheckAccountStore.Result.PhoneWasSet)
            }

            is CheckAccountStore.Intent.OnPhoneChanged -> {
                // The button is re-evaluated against the PD check box, not the master one. For
                // example, length 10 with PD checked enables it.
                dispatch(CheckAccountStore.Result.PhoneLengthChanged(intent.phoneLength))
                updateButtonState(
                    intent.phoneLength,
                    getState().isPdAgreementCheckBoxChecked
                )
            }

            // Loading is set and cleared around the publish of OpenGidAuth. The sign-in result
            // later comes back as OnGidAuthResult.
            CheckAccountStore.Intent.OnGidButtonClicked -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnGidButtonClicked1())
                dispatch(CheckAccountStore.Result.Loading(true))
                publish(CheckAccountStore.Label.OpenGidAuth)
                dispatch(CheckAccountStore.Result.Loading(false))
            }

            is CheckAccountStore.Intent.OnGidAuthResult -> processGidAuthResult(
                intent.gidToken,
                intent.phone
            )

            is CheckAccountStore.Intent.OnActionButtonClicked -> processActionButtonClicked(intent.phone)

            CheckAccountStore.Intent.OnMasterAgreementClicked -> processMasterCheckBoxChanged()

            CheckAccountStore.Intent.OnPdAgreementClicked -> processPdCheckBoxChanged()

            CheckAccountStore.Intent.OnAdsAgreementClicked -> processAdsCheckBoxChanged()

            CheckAccountStore.Intent.OnPrivacyPolicyInfoClicked -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnPrivacyPolicyLinkClicked1())
            }

            CheckAccountStore.Intent.OnTermsOfUseInfoClicked -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnTermsOfUseLinkClicked1())
            }
        }
    }

    /**
     * Needs at least 10 characters, otherwise the click does nothing and loading never starts. The
     * prefix 7 is added for the backend, so 9001234567 is sent as 79001234567.
     */
    private suspend fun processActionButtonClicked(phone: String) {
        if (phone.length < COMPLETE_PHONE_WITHOUT_PREFIX_LENGTH) return

        sendAnalyticsEvents()
        dispatch(CheckAccountStore.Result.Loading(true))

        try {
            val resultFlow = smsManager.sendOtpCode("7$phone", OperationFlowType.REGISTRATION)
            // Every value the flow emits produces one navigation Label. The check box states are
            // read again for each value, so they match the screen at that moment.
            resultFlow.collect {
                val smsResult = it.first
                val accessToken = it.second

                val isAdsTickChecked = getState().isAdsAgreementCheckBoxChecked
                val isPdTickChecked = getState().isPdAgreementCheckBoxChecked
                // A missing isEasyPass counts as true. A new user's agreement choices are first
                // sent to the backend with the token returned by the OTP call.
                val action = if (smsResult.isExistingUser) {
                    // Авторизация пользователя
                    CheckAccountStore.Label.PhoneLabel.OpenLoginCode(
                        phone = phone,
                        easyPass = smsResult.isEasyPass ?: true,
                        maskedEmail = smsResult.maskedEmail,
                        isAdsTickChecked,
                        isPdTickChecked
                    )
                } else {
                    // Регистрация пользователя
                    authorizationService.sendPreRegisterData(
                        accessToken = "Bearer $accessToken",
                        sendPreRegisterDataRequest = SendPreRegisterDataRequest(
                            phoneNumber = "7$phone",
                            isAdGpbAgree = isAdsTickChecked,
                            isPdnTransferGpbAgree = isPdTickChecked
                        )
                    )
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.getOnEnterOtpScreenOpenedByRegistration1())
                    CheckAccountStore.Label.PhoneLabel.OpenEnterCode(
                        phone = phone,
                        isPdAgreementCheckBoxChecked = isPdTickChecked,
                        isAdsAgreementCheckBoxChecked = isAdsTickChecked
                    )
                }

                // Sent for both branches, after any pre-registration request has finished and
                // before navigation.
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.PhoneChecked(smsResult.isExistingUser)
                )

                publish(action)
            }
        } catch (e: Throwable) {
            // Errors from the OTP flow and the pre-registration call end up here. A deactivated
            // account publishes nothing; other errors become a common popup.
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                e,
                ioDispatcher,
                onLogout = {},
                onMessage = { _, error ->
                    publish(CheckAccountStore.Label.ShowPopup(error.toCommonPopupError()))
                }
            )
        }

        // Runs after the flow completes or the failure is handled, so the caught-error path also
        // clears loading.
        dispatch(CheckAccountStore.Result.Loading(false))
    }

    /**
     * The master box drives the other two, so all three take the same new value. The button then
     * follows that value together with the phone length.
     */
    private suspend fun processMasterCheckBoxChanged() {
        val toggledValue = !getState().isMasterAgreementCheckBoxChecked

        dispatch(CheckAccountStore.Result.MasterAgreementUpdated(toggledValue))
        dispatch(CheckAccountStore.Result.PdAgreementUpdated(toggledValue))
        dispatch(CheckAccountStore.Result.AdsAgreementUpdated(toggledValue))

        val phone = getState().phoneLength

        updateButtonState(phone, toggledValue)
    }

    /**
     * Unchecking PD also unchecks master. Checking it does not tick master back, even if ads is
     * already checked.
     */
    private suspend fun processPdCheckBoxChanged() {
        val toggledValue = !getState().isPdAgreementCheckBoxChecked

        dispatch(CheckAccountStore.Result.PdAgreementUpdated(toggledValue))
        if (!toggledValue) {
            dispatch(CheckAccountStore.Result.MasterAgreementUpdated(false))
        }

        val phone = getState().phoneLength

        updateButtonState(phone, toggledValue)
    }

    /**
     * Ads has no effect on the button. Only unchecking it matters for master, which it clears.
     */
    private suspend fun processAdsCheckBoxChanged() {
        val toggledValue = !getState().isAdsAgreementCheckBoxChecked

        dispatch(CheckAccountStore.Result.AdsAgreementUpdated(toggledValue))
        if (toggledValue) return
        dispatch(CheckAccountStore.Result.MasterAgreementUpdated(false))
    }

    /**
     * Обновление состояния кнопки действия.
     * Доступность кнопки получения контактных данных зависит от:
     * - Заполнения номера телефона
     * - Состояния чек-бокса
     */
    private suspend fun updateButtonState(phone: Int?, isCheckBoxChecked: Boolean) {
        // A null length never enables the button. Exactly 10 digits are required, so 9 or 11 both
        // leave it unavailable.
        val isPhoneValid = isCheckBoxChecked && (phone == COMPLETE_PHONE_WITHOUT_PREFIX_LENGTH)

        dispatch(CheckAccountStore.Result.ContinueButtonStateChanged(
            state = isPhoneValid.toAvailableActionState()
        ))
    }

    /**
     * В случае успешного авторизации через ГИД, выполняется логин в ГПХАБ,
     * получение/сохранение userId пользователя и навигация к Дашборду или селектору регионов
     *
     * При ошибке(-ах) показываем попап ошибки.
     */
    private suspend fun processGidAuthResult(gidToken: String?, phone: String?) {

        // The first two characters of the account name are dropped before login. For example, a
        // 12-character name leaves 10.
        if (gidToken != null && phone != null) {
            loginWithGid(
                phone = phone.substring(2),
                accessToken = gidToken
            )
        } else {
            showGidError()
        }

        // Runs after the login chain or the popup, so loading ends even when an inner step has
        // already cleared it.
        dispatch(CheckAccountStore.Result.Loading(false))
    }

    /**
     * Any exception from the backend GID login shows the error popup. On success, tokens are
     * stored before any navigation.
     */
    private suspend fun loginWithGid(phone: String, accessToken: String) {
        runCatching {
            openIdApi.loginWithGid(
                accessToken = accessToken
            )
        }.onSuccess {
            // saveTokens receives the phone already shortened by processGidAuthResult.
            saveTokens(
                phone = phone,
                loginResponse = it
            )
        }.onFailure {
            dispatch(CheckAccountStore.Result.Loading(false))
            showGidError()
        }
    }

    private suspend fun saveTokens(phone: String, loginResponse: GidLoginResponse) {
        runCatching {
            // Stores the session with needMoveToDashboard set. Only if this succeeds does the flow
            // go on to user info and navigation.
            appEventsHandler.onLoggedIn(
                phone = phone,
                accessToken = loginResponse.accessToken,
                refreshToken = loginResponse.refreshToken,
                isExternalLogged = true
            )
        }.onSuccess {
            // Must run before the municipality check, because it may fill municipalityId from the
            // server. If it fails, the check uses the stored value.
            saveUserId()
            // Users without a region are sent to region selection; everyone else goes to the
            // dashboard.
            if (appStateSource.municipalityId == null) {
                publish(CheckAccountStore.Label.OpenSelectRegion)
            } else {
                publish(CheckAccountStore.Label.OpenDashboard)
            }
        }.onFailure {
            dispatch(CheckAccountStore.Result.Loading(false))
            showGidError()
        }
    }

    /**
     * Failure here only sends an analytics error. No popup is shown and the caller still
     * navigates.
     */
    private suspend fun saveUserId() {
        runCatching {
            userInfoApi.getUserInfo()
        }.onSuccess {
            appStateSource.userId = it.id
            appStateSource.municipalityId = it.municipalityId
        }.onFailure {
            analyticsManager.sendAnalyticError(AnalyticError(it))
        }
    }

    /**
     * Отправка аналитики о нажатии на кнопку поиска номере телефона пользователя
     */
    private fun sendAnalyticsEvents() {
        // Sends AgreementsSetup only when both PD and ads are ticked. Any other combination,
        // including ads alone, sends pdAgreementSetup.
        val pdTickState = getState().isPdAgreementCheckBoxChecked

        val adsTickState = getState().isAdsAgreementCheckBoxChecked

        if (pdTickState && adsTickState) {
            analyticsManager.sendAnalyticEvent(
                event = AnalyticsEvents.AgreementsSetup(
                    isAdAgree = true,
                    isPdnProcessAgree = true
                )
            )
        } else {
            analyticsManager.sendAnalyticEvent(
                event = AnalyticsEvents.getPdAgreementSetup()
            )
        }
    }
}
