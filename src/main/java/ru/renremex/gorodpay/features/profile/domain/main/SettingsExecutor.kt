/*
 * Runs the profile settings screen's store logic by turning each user intent into state results
 * through dispatch, and into one-off navigation, dialog and popup labels through publish. Start-up
 * marks the screen as loading, then reads push permission, the last used account phone and the
 * server settings before deciding whether to finish an external logout or show the screen.
 * Settings calls run through runCatching, and every failure goes to the shared processFail helper,
 * which emits either a popup or a dialog. Deleting an account is a chain: load cards to pick the
 * dialog, then on confirmation check unwritten NFC payments, then delete, then log out.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.renremex.gorodpay.cards.data.common.CardsService
import ru.renremex.gorodpay.cards.data.common.dto.toFlowModelsList
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.domain.bankcards.Debt
import ru.renremex.gorodpay.core.data.api.settings.UpdateSettingsRequest
import ru.renremex.gorodpay.core.data.debugbaseurl.BaseUrlRepository
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentMethodsStartScreen
import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality
import ru.renremex.gorodpay.core.domain.model.settingsmodel.ProfileStartScreen
import ru.renremex.gorodpay.core.domain.model.settingsmodel.toDomainModel
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.corefeatures.push.data.utils.PushHelper
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.features.profile.data.AnalyticsEvents
import ru.renremex.gorodpay.features.profile.data.SettingsService
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore.Intent
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore.Label
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore.Result
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore.State
import ru.renremex.gorodpay.features.profile.domain.main.dto.SettingDebugDataAction
import timber.log.Timber

/**
 * Screen data always comes from getState(); initialModel supplies the start-up flags isGidLogout
 * and startScreen, and isStartScreenOpened remembers that the start screen has been opened.
 */
class SettingsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val userInfoProvider: UserInfoProvider,
    private val settingsService: SettingsService,
    private val transportCardsService: TransportCardsService,
    private val cardsService: CardsService,
    internal val analyticsManager: AnalyticsManager,
    private val initialModel: SettingsScreenModel,
    private val baseUrlRepository: BaseUrlRepository,
    private val pushHelper: PushHelper
) : SuspendDelegationExecutor<Intent, Nothing, State, Result, Label>(dispatchersProvider) {

    private var isStartScreenOpened = false
    private var baseUrlTypeJob: Job? = null

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        // Each intent goes to one handler; intents without a branch fall through to the else
        // branch and are ignored, and OnRetry and OnReload share the same reload path.
        when (intent) {
            is Intent.OnStart -> onStart()
            is Intent.OnRetry -> reload()
            is Intent.OnReload -> reload()
            is Intent.OnRefresh -> refresh()
            is Intent.OnSettingClicked -> processSettingClicked(intent.type)
            is Intent.OnSwitchClicked -> processSwitchSettingClicked(intent.type, intent.state)
            is Intent.OnTextButtonClicked -> processTextButtonClicked()
            is Intent.OnChangeStageClicked -> baseUrlRepository.updateBaseUrlType(intent.type)
            is Intent.OnDebugActionClicked -> processDebugActionClicked(intent.action)
            is Intent.OnLogoutConfirmResult -> processLogoutConfirmResult(intent.isConfirm)
            else -> Unit
        }
    }

    /**
     * The order matters: the phone and settings are loaded before the start screen opens, so an
     * EMAIL start screen reads userInfo that is already filled in when the load succeeds.
     */
    private suspend fun onStart() {
        dispatch(Result.UpdateScreenState(LceState.IS_LOADING))
        dispatch(Result.UpdatePushEnabledOnDevice(pushHelper.isPushEnabledOnDevice()))

        getUserPhone()
        getUserSettings()

        // Clearing the external-client flag before confirming means processLogoutConfirmResult
        // takes the logout() branch rather than publishing OpenGidLogout again.
        if (initialModel.isGidLogout) {
            appStateSource.isExternalClient = false
            processLogoutConfirmResult(confirm = true)
        } else {
            dispatch(Result.UpdateScreenState(LceState.LOADED))
            // OnStart comes on every start of the screen (back from the start screen too): the
            // start screen opens on the first only.
            if (!isStartScreenOpened) initialModel.startScreen?.let { processOpenStartScreen(it) }
            isStartScreenOpened = true
        }
        // Collected in the executor's scope, so every emission of the selected base URL type is
        // pushed into state until that scope ends. The collector of an earlier start is cancelled
        // first, so only one collects.
        baseUrlTypeJob?.cancel()
        baseUrlTypeJob = baseUrlRepository.selectedBaseUrlType
            .onEach { onStartBaseUrlType(it) }
            .launchIn(scope)
    }

    /**
     * A failure here is only logged, so the phone stays unset and a later PHONE click publishes
     * nothing.
     */
    private suspend fun getUserPhone() {
        runCatching {
            withContext(ioDispatcher) { appStateSource.lastUsedAccount }
        }.onSuccess { phone ->
            dispatch(Result.UpdateUserPhone(phone))
        }.onFailure { throwable ->
            Timber.e(throwable)
        }
    }

    /**
     * With the default false, a load failure moves the screen to ERROR; every call in this file
     * uses that default.
     */
    private suspend fun getUserSettings(isErrorDialogsOnly: Boolean = false) {
        runCatching {
            withContext(ioDispatcher) {
                settingsService.getSettings()
            }
        }.onSuccess { userSettings ->
            val municipalityId = userSettings.municipalityId
            val municipalityName = userSettings.municipalityName
            // A region is only posted when both parts are present, so an id of 5 with a blank name
            // posts null to userInfoProvider.
            val municipality = if (municipalityId != null && !municipalityName.isNullOrBlank()) {
                Municipality(municipalityId, municipalityName)
            } else {
                null
            }
            // State is updated before the region is posted, so listeners of userInfoProvider act
            // after the screen already holds the new settings.
            dispatch(Result.UpdateUserSettings(userSettings.toDomainModel()))
            userInfoProvider.post(municipality)
        }.onFailure { exception ->
            processFail(
                errorHandler, appStateSource, appEventsHandler, exception, ioDispatcher,
                onLogout = { getUserSettingsLogout(it) }
            ) { error, message ->
                // On a failed reload only a dialog is shown; otherwise the screen switches to the error state
                getUserSettingsError(error, message, isErrorDialogsOnly)
            }
        }
    }

    /**
     * The email label carries the current address and a flag that is true whenever confirmed is
     * non-null, whatever its value.
     */
    private suspend fun processOpenStartScreen(startScreen: ProfileStartScreen?) {
        when (startScreen) {
            ProfileStartScreen.EMAIL -> {
                with(getState().userInfo) { publish(SettingsStore.Label.OpenEditEmail(email, confirmed != null)) }
            }
            ProfileStartScreen.PAYMENT_METHODS -> publish(SettingsStore.Label.OpenPaymentCards(null))
            ProfileStartScreen.CREATE_SBP_SUBSCRIPTION -> publish(SettingsStore.Label.OpenPaymentCards(PaymentMethodsStartScreen.CREATE_SBP_SUBSCRIPTION))
            else -> Unit
        }
    }

    /**
     * Shows the full loading state while the settings are fetched again.
     */
    private suspend fun reload() {
        dispatch(Result.UpdateScreenState(LceState.IS_LOADING))
        getUserSettings()
        dispatch(Result.UpdateScreenState(LceState.LOADED))
    }

    /**
     * Same flow as reload, but uses the refreshing state so the screen can keep its content
     * visible during the fetch.
     */
    private suspend fun refresh() {
        dispatch(Result.UpdateScreenState(LceState.IS_REFRESHING))
        getUserSettings()
        dispatch(Result.UpdateScreenState(LceState.LOADED))
    }

    /**
     * Each branch sends its analytics events first and then yields a label, or null when nothing
     * should open.
     */
    private suspend fun processSettingClicked(type: SettingType) {
        val label = when (type) {
            SettingType.NAME -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnNameClicked)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnNameButtonClicked1)
                SettingsStore.Label.OpenPersonalitySettings(getState().userInfo.firstName)
            }

            SettingType.EMAIL -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnChangeEmailClicked)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnEmailButtonClicked1)
                with(getState().userInfo) { SettingsStore.Label.OpenEditEmail(email, confirmed != null) }
            }

            SettingType.REGION -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnRegionClicked)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnRegionButtonClicked1)
                SettingsStore.Label.OpenRegionSettings
            }

            SettingType.ENTER_SECURITY -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnSecuritySettingsClicked)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnSecurityButtonClicked1)
                SettingsStore.Label.OpenEnterSecuritySettings
            }

            SettingType.ABOUT -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnAboutClicked)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnAboutAppButtonClicked1)
                SettingsStore.Label.OpenAbout
            }

            SettingType.LOGOUT -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnLogoutClicked)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnLogoutButtonClicked1)
                // The dialog callback runs outside this suspend call, so getJob launches a new
                // coroutine to handle the user's answer.
                SettingsStore.Label.ShowDialog(getLogoutDialog { result: MessageResult ->
                    getJob { processLogoutConfirm(result) }
                })
            }

            SettingType.PAYMENT_CARDS -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnProfilePayCardClicked1)
                SettingsStore.Label.OpenPaymentCards(null)
            }

            SettingType.PHONE -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnProfilePhoneClicked1)
                // With no phone loaded yet, the label is null and the click does nothing.
                getState().phone?.let { SettingsStore.Label.OpenPhone(it) }
            }

            else -> null
        }
        label?.let { publish(it) }
    }

    /**
     * Only the PUSH switch is handled; any other type returns before a request is sent.
     */
    private suspend fun processSwitchSettingClicked(type: SettingType, isChecked: Boolean) {
        when (type) {
            SettingType.PUSH -> {
                analyticsManager.sendAnalyticEvent(if (isChecked) AnalyticsEvents.OnPushOn else AnalyticsEvents.OnPushOff)
                analyticsManager.sendAnalyticEvent(if (isChecked) AnalyticsEvents.OnPushOnClicked1 else AnalyticsEvents.OnPushOffClicked1)
                // The switch updates state at once, before the server answers, so the UI responds
                // immediately.
                dispatch(Result.UpdateUserSettings(getState().userInfo.copy(isPushEnabled = isChecked)))
            }

            else -> return
        }

        // Unlike the settings load, this request is not wrapped in withContext(ioDispatcher).
        runCatching {
            settingsService.updateSettings(
                UpdateSettingsRequest(isPushEnabled = isChecked)
            )
        }.onSuccess {
        }.onFailure { exception ->
            dispatch(Result.UpdateUserSettings(getState().userInfo.copy(isPushEnabled = !isChecked)))
            // On failure the flag is set back to !isChecked; for example, turning push on and
            // failing restores pushEnabled = false before the error is shown.
            processFail(
                errorHandler, appStateSource, appEventsHandler, exception, ioDispatcher,
                onLogout = { processSwitchSettingLogout(it) }
            ) { error, message -> SwitchSettingErrorHandler(this)(error, message) }
        }
    }

    /**
     * The delete button is marked in progress only while the cards load, not while the dialog is
     * open.
     */
    private suspend fun processTextButtonClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnDeleteAccountClicked1)
        dispatch(Result.UpdateDeleteButtonState(ActionState.IN_PROGRESS))

        runCatching {
            cardsService.getCards()
        }.onSuccess { response ->
            val cards = (response.bankCards ?: emptyList()).toFlowModelsList()
            // isDebtInProcess and isDebt are worked out separately so the dialog can tell a
            // pending debt apart from any debt at all.
            val isDebtInProcess = cards.any { it.debt.isInProcess }
            val isDebt = cards.any { it.debt != Debt.withoutDebt }
            publish(SettingsStore.Label.ShowDialog(getDeleteAccountDialog(isDebtInProcess, isDebt, DeleteAccountDialogCallback(this))))
        }.onFailure { exception ->
            processFail(
                errorHandler, appStateSource, appEventsHandler, exception, ioDispatcher,
                onLogout = { LogoutAction(this)(it) }
            ) { error, message -> TextButtonErrorHandler(this)(error, message) }
        }

        // Runs after both success and failure, so the button is always available again, even while
        // the dialog is still shown.
        dispatch(Result.UpdateDeleteButtonState(ActionState.AVAILABLE))
    }

    /**
     * Only the action that resets agreement with new documents has an effect; the rest are
     * ignored.
     */
    private fun processDebugActionClicked(action: SettingDebugDataAction) {
        when (action) {
            SettingDebugDataAction.SetAgreeWithNewDocumentsFalse -> appStateSource.isAgreeWithNewDocuments = false
            else -> Unit
        }
    }

    /**
     * Internal rather than private so code outside this class in the same module can trigger
     * logout directly, as the GID logout start-up path does from here.
     */
    internal suspend fun processLogoutConfirmResult(confirm: Boolean) {
        if (confirm) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onConfirmLogout)
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnLogoutConfirmClicked1)
            // External clients are sent to the GID logout screen; everyone else logs out locally.
            if (appStateSource.isExternalClient) {
                publish(SettingsStore.Label.OpenGidLogout)
            } else {
                logout()
            }
        } else {
            // Declining only records analytics; nothing changes in state.
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onDeclineLogout)
        }
    }

    /**
     * Deletion goes ahead only when the list of unwritten payments is empty; otherwise a popup is
     * shown and the account is kept.
     */
    internal suspend fun getUnwrittenNfcPayment() {
        runCatching {
            transportCardsService.getUnwrittenPayments(cardId = null)
        }.onSuccess { uncompletedPayments ->
            if (uncompletedPayments.isEmpty()) {
                deleteAccount()
            } else {
                publish(SettingsStore.Label.ShowPopup(hasUnwrittenNfcPayment))
            }
        }.onFailure { exception ->
            processFail(
                errorHandler, appStateSource, appEventsHandler, exception, ioDispatcher,
                onLogout = { getUnwrittenNfcPaymentLogout(it) }
            ) { error, message -> getUnwrittenNfcPaymentError(error, message) }
        }
    }

    /**
     * After the account is deleted, it picks between GID logout and local logout the same way
     * confirmed logout does.
     */
    private suspend fun deleteAccount() {
        runCatching {
            settingsService.deleteAccount()
        }.onSuccess {
            if (appStateSource.isExternalClient) {
                publish(SettingsStore.Label.OpenGidLogout)
            } else {
                logout()
            }
        }.onFailure { exception ->
            processFail(
                errorHandler, appStateSource, appEventsHandler, exception, ioDispatcher,
                onLogout = { deleteAccountLogout(it) }
            ) { error, message -> deleteAccountError(error, message) }
        }
    }

    /**
     * Logout is published with the current phone whether onLoggedOut succeeds or throws, so the
     * user always leaves the screen.
     */
    private suspend fun logout() {
        runCatching {
            withContext(ioDispatcher) {
                appEventsHandler.onLoggedOut()
            }
        }.onSuccess {
            publish(SettingsStore.Label.Logout(getState().phone))
        }.onFailure {
            publish(SettingsStore.Label.Logout(getState().phone)) // todo обработать ошибку
        }
    }
}
