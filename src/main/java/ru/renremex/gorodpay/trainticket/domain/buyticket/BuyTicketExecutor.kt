/*
 * Shared constants: two request codes and a request key, plus private defaults for the delay
 * between requests and a maximum request count.
 * Drives a ticket-purchase screen as an MVI executor. Actions and intents come in; state changes
 * go out through dispatch, and one-off screen events go out through publish. The Init action loads
 * the starting email and the available payment types. User intents then edit the email, pick a
 * payment method and start the purchase. A purchase sends one or two rides to the repository, then
 * either hands the user to an external payment step or polls the invoice status in a bounded retry
 * loop. requestCount and delayBetweenRequest are mutable state shared by the purchase step, the
 * polling loop and clearData, which restores the count after each attempt.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ru.renremex.gorodpay.core.data.api.settings.UpdateSettingsRequest
import ru.renremex.gorodpay.core.data.api.settings.UserInfoService
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.settingsmodel.toDomainModel
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.gazpromDeepLinkNotFoundDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.isRzhdException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.validationutils.isEmailValid
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository
import ru.renremex.gorodpay.paymentcards.domain.getPaymentRequestId
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.data.AnalyticsEvents
import ru.renremex.gorodpay.trainticket.data.buyticket.BuyTicketRepository
import ru.renremex.gorodpay.trainticket.domain.dto.BuyResult
import ru.renremex.gorodpay.trainticket.domain.dto.BuyResultType
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import timber.log.Timber

const val SBP_REQUEST_CODE = 3
const val CHOOSE_CARD_REQUEST_KEY = "choose_card_request_key"
const val CHOOSE_CARD_REQUEST_CODE = 2

private const val MILLISECONDS_IN_SECOND = 1_000L
/**
 * 30 × 1_000 gives 30_000 milliseconds.
 */
private const val DEFAULT_DELAY_BETWEEN_REQUEST = 30 * MILLISECONDS_IN_SECOND
private const val DEFAULT_MAX_REQUEST_COUNT = 3

class BuyTicketExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val userInfoService: UserInfoService,
    private val buyTicketRepository: BuyTicketRepository,
    private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<BuyTicketStore.Intent, BuyTicketStore.Action, BuyTicketStore.State, BuyTicketStore.Result, BuyTicketStore.Label>(
    dispatchersProvider
) {
    /**
     * Remaining invoice-status checks for the current polling run. checkInvoiceStatus decrements
     * it, the purchase response's retryCount replaces it, and clearData restores it.
     */
    private var requestCount = 3
    /**
     * Pause in milliseconds before each repeated status check. The purchase response's
     * retryInterval, given in seconds, replaces it, so 10 becomes 10_000.
     */
    private var delayBetweenRequest = 30_000L

    override suspend fun executeAction(action: BuyTicketStore.Action, getState: () -> BuyTicketStore.State) {
        when (action) {
            is BuyTicketStore.Action.Init -> {
                // Loading stays on across the email and payment-type loads. Both helpers return
                // early on failure instead of throwing, so the closing dispatches always run.
                dispatch(BuyTicketStore.Result.UpdateLoading(true))
                val initEmail = getState().email
                // An email already in state wins over the profile email. Only a null or empty one
                // triggers the service call.
                if (initEmail.isNullOrEmpty())
                    getUserEmail()
                else {
                    // The existing email is only recorded as the initial one and sent to the view.
                    // It is not dispatched again as the edited email, because state already holds
                    // it.
                    dispatch(BuyTicketStore.Result.UpdateInitEmail(initEmail))
                    publish(BuyTicketStore.Label.SetInitEmail(initEmail))
                }
                loadPaymentTypes()
                dispatch(BuyTicketStore.Result.UpdateLoading(false))
                dispatch(BuyTicketStore.Result.UpdatePaymentButtonState(ActionState.AVAILABLE))
            }
        }
    }

    private suspend fun getUserEmail() {
        // On failure the view still gets an empty initial email, the error is logged, and the
        // method returns before any state change. A profile with no email gives an empty string.
        val initEmail = kotlin.runCatching {
            userInfoService.getUserInfo().toDomainModel()
        }.onFailure {
            publish(BuyTicketStore.Label.SetInitEmail(""))
            Timber.e(it)
        }.getOrElse { return }.email.orEmpty()
        // The same value becomes both the baseline for change detection in the email checks and
        // the current editable email.
        dispatch(BuyTicketStore.Result.UpdateInitEmail(initEmail))
        dispatch(BuyTicketStore.Result.UpdateEmail(initEmail))
        publish(BuyTicketStore.Label.SetInitEmail(initEmail))
    }

    private suspend fun loadPaymentTypes() {
        val getSeveralCardsInfoResult =
            kotlin.runCatching {
                // A missing municipality id is sent as 0L rather than skipping the request.
                municipalitiesSettingsRepository.getRzdMunicipalitiesSettings(appStateSource.municipalityId ?: 0L).paymentTypes
            }.onFailure {
                // An error matched by isRzhdException closes the screen with an ERROR result. Any
                // other failure goes through processFail, which may show a popup, while snackbars
                // are discarded. Either way the method returns and no payment types are stored.
                if (it.isRzhdException) {
                    publish(BuyTicketStore.Label.CloseWithResult(BuyResult(BuyResultType.ERROR)))
                } else {
                    processFail(
                        errorHandler,
                        appStateSource,
                        appEventsHandler,
                        it,
                        ioDispatcher,
                        onLogout = LoadPaymentTypesLogout(this),
                        onMessage = LoadPaymentTypesPopup(this)
                    )
                }
            }.getOrElse { return }
        dispatch(BuyTicketStore.Result.UpdatePaymentTypes(getSeveralCardsInfoResult))
        // The repository picks the preselected payment data from the freshly loaded types, given
        // PaymentType.Spek. The result may be null, which later makes processBuyTicket return
        // without buying.
        val paymentData = paymentMethodsRepository.getLastPaymentTypeInfo(getSeveralCardsInfoResult, PaymentType.Spek)
        dispatch(
            BuyTicketStore.Result.UpdatePaymentData(
                paymentData
            )
        )
    }

    override suspend fun executeIntent(
        intent: BuyTicketStore.Intent,
        getState: () -> BuyTicketStore.State
    ) {
        // Each intent maps to a label, a state update or a helper. OnBuyTicketResult arrives after
        // the external payment step: a cancel only resets the attempt, and anything else starts
        // invoice polling.
        when (intent) {
            is BuyTicketStore.Intent.OnBackClicked -> publish(BuyTicketStore.Label.Back)
            is BuyTicketStore.Intent.OnPaymentChooseButtonClicked -> processPaymentTypeButtonClicked()
            is BuyTicketStore.Intent.OnPaymentTypeChosen -> dispatch(BuyTicketStore.Result.UpdatePaymentData(intent.paymentData))
            is BuyTicketStore.Intent.OnActionButtonClicked -> processActionButtonClicked()
            is BuyTicketStore.Intent.OnBuyTicketResult -> if (intent.isCancel) clearData() else processCheckBuyTicketResult()
            is BuyTicketStore.Intent.OnDeepLinkNotFound -> publish(
                BuyTicketStore.Label.ShowPopup(
                    gazpromDeepLinkNotFoundDialog
                )
            )
            is BuyTicketStore.Intent.OnToTicketTrainRouteClicked -> processTrainRouteClicked()
            is BuyTicketStore.Intent.OnBackTicketTrainRouteClicked -> processTrainRouteClicked(true)
            is BuyTicketStore.Intent.OnEmailChanged -> processEmailChanged(intent.email)
            is BuyTicketStore.Intent.OnEmailNotFocused -> processCheckEmailValid()
            is BuyTicketStore.Intent.OnSaveEmailCheckChanged -> dispatch(
                BuyTicketStore.Result.UpdateSaveEmailCheck(
                    intent.checked
                )
            )
            is BuyTicketStore.Intent.OnBuyOnlyToTicketClicked -> processBuyToTicket()
            is BuyTicketStore.Intent.OnBuyToBackTicketClicked -> processBuyToBackTicket()
            is BuyTicketStore.Intent.OnRecurrentAcceptClicked -> publish(BuyTicketStore.Label.OpenAboutScreen)
        }
    }

    /**
     * The current email travels with the request to choose a return ticket, and a null email is
     * sent as empty.
     */
    private suspend fun processBuyToBackTicket() {
        val email = getState().email.orEmpty()
        publish(BuyTicketStore.Label.ChooseBackTicket(email))

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnAddReturnTicketClicked1)
    }

    private suspend fun processBuyToTicket() {
        // Marking the return ticket unavailable lets processActionButtonClicked proceed without a
        // return ticket chosen.
        dispatch(BuyTicketStore.Result.UpdateBackTicketAvailable(false))

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPayFromTicketClicked1)
    }

    private suspend fun processEmailChanged(email: String) {
        dispatch(BuyTicketStore.Result.UpdateEmail(email))
        // While typing, UpdateEmailError receives true, the same value processCheckEmailValid
        // sends for a valid address. Validity is only recomputed when focus leaves or the pay
        // button is pressed.
        dispatch(BuyTicketStore.Result.UpdateEmailError(true))
        val isEmailValid = isEmailValid(email)
        // The save-email checkbox appears only for a valid address that differs from the initial
        // one. For example, re-typing the profile email hides it.
        if (email != getState().initEmail && isEmailValid) {
            dispatch(BuyTicketStore.Result.UpdateSaveEmailCheckBoxVisibility(true))
        } else dispatch(BuyTicketStore.Result.UpdateSaveEmailCheckBoxVisibility(false))
    }

    /**
     * Returns validity so processActionButtonClicked can stop a purchase. It also refreshes both
     * the checkbox visibility and the error flag from the stored email, with null counting as
     * empty.
     */
    private suspend fun processCheckEmailValid(): Boolean {
        val email = getState().email.orEmpty()
        val isEmailValid = isEmailValid(email)
        if (email != getState().initEmail && isEmailValid) {
            dispatch(BuyTicketStore.Result.UpdateSaveEmailCheckBoxVisibility(true))
        } else dispatch(BuyTicketStore.Result.UpdateSaveEmailCheckBoxVisibility(false))
        dispatch(BuyTicketStore.Result.UpdateEmailError(isEmailValid))
        return isEmailValid
    }

    private suspend fun processTrainRouteClicked(isBackRoute: Boolean = false) {
        val ticketInfo =
            if (isBackRoute) getState().backBuyInfo
            else getState().toBuyInfo
        // No route screen opens when the chosen direction has no ticket info, as for a return
        // ticket not yet picked.
        ticketInfo ?: return
        publish(BuyTicketStore.Label.OpenTrainRoute(ticketInfo))
    }

    private suspend fun processPaymentTypeButtonClicked() {
        val title = ResourceString.Res(R.string.master_card_attention_title)
        val subtitle = ResourceString.Res(R.string.master_card_attention_subtitle)
        val availablePaymentTypes = getState().availablePaymentTypes
        // The current card id, or null when no payment data is chosen, marks the preselected entry
        // in the sheet.
        val cardId = getState().paymentData?.paymentCardId
        val model = PaymentMethodsBottomSheetModel(
            requestCode = CHOOSE_CARD_REQUEST_CODE,
            dataKey = CHOOSE_CARD_REQUEST_KEY,
            currentPaymentId = cardId,
            availablePaymentTypes = availablePaymentTypes,
            isShowAlertBanner = true,
            alertTitle = title,
            alertText = subtitle
        )
        publish(BuyTicketStore.Label.ShowPaymentTypeDialog(model))

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPaymentMethodClicked1)
    }

    private suspend fun processActionButtonClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPayClicked1)

        // If a return leg is still offered but not chosen, the click only records analytics. The
        // button state is untouched because this runs before IN_PROGRESS.
        if (getState().isBackTicketAvailable && getState().backBuyInfo == null) return

        val isEmailValid = processCheckEmailValid()
        // An invalid email stops here, with the error state already refreshed by
        // processCheckEmailValid.
        if (!isEmailValid) return
        dispatch(BuyTicketStore.Result.UpdateActionButtonState(ActionState.IN_PROGRESS))
        val email = getState().email
        // Saving the email runs before the purchase and never stops it, since its failures are
        // only logged.
        if (isSaveEmail() && !email.isNullOrEmpty()) {
            processSaveEmail(email)
        }
        val toBuyInfo = getState().toBuyInfo
        val backBuyInfo = getState().backBuyInfo
        val toTicketProvider = getState().toTicketProvider
        val backTicketProvider = getState().backTicketProvider
        processBuyTicket(
            toBuyInfo = toBuyInfo,
            backBuyInfo = backBuyInfo,
            toTicketProvider = toTicketProvider,
            backTicketProvider = backTicketProvider
        )
        // The button returns to AVAILABLE after processBuyTicket ends on any path: an early
        // return, an external payment hand-off or the end of polling.
        dispatch(BuyTicketStore.Result.UpdateActionButtonState(ActionState.AVAILABLE))
    }

    private suspend fun processSaveEmail(email: String) {
        kotlin.runCatching {
            userInfoService.updateSettings(UpdateSettingsRequest(email = email)).also {
                Timber.i("new email saved")
            }
        }.onFailure {
            Timber.e(it)
        }
    }

    private fun isSaveEmail(): Boolean {
        // All three state flags must hold: checked, currently visible and a valid address.
        return getState().run { isSaveEmailChecked && isSaveEmailCheckBoxVisible && isEmailValid }
    }

    private suspend fun processBuyTicket(
        toBuyInfo: TicketInfo,
        backBuyInfo: TicketInfo? = null,
        toTicketProvider: String,
        backTicketProvider: String? = null
    ) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnEmailWasWrittenAndValid1)

        // Without chosen payment data nothing is bought and no error is shown. The caller still
        // resets the button afterwards.
        val paymentData = getState().paymentData ?: return
        val result = kotlin.runCatching {
            val paymentType = paymentData.paymentType
            val paymentRequestId = paymentData.getPaymentRequestId()
            // The return leg joins the request only when both its info and its provider exist.
            // Otherwise a single one-way pair is sent.
            val rideInfoList =
                if (backBuyInfo == null || backTicketProvider == null) listOf(toBuyInfo to toTicketProvider)
                else listOf(toBuyInfo to toTicketProvider, backBuyInfo to backTicketProvider)
            val email = getState().email.orEmpty()
            // Subscription is requested only for the two payment types that may also open a web
            // page below.
            val subscribe = paymentType == PaymentType.Spek || paymentType == PaymentType.Vtb
            buyTicketRepository.buyTicket(
                paymentType,
                paymentRequestId,
                rideInfoList,
                email,
                subscribe
            )
        }
        val buyTicketResult =
            result.onFailure {
                // For an error matched by isRzhdException the screen closes with ERROR. Other
                // failures show a popup via processFail and reset the attempt with clearData,
                // leaving the screen open.
                if (it.isRzhdException) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.RzdPaymentErrorShowed1)
                    dispatch(BuyTicketStore.Result.UpdateActionButtonState(ActionState.AVAILABLE))

                    publish(BuyTicketStore.Label.CloseWithResult(BuyResult(BuyResultType.ERROR)))
                } else {
                    processFail(
                        errorHandler,
                        appStateSource,
                        appEventsHandler,
                        it,
                        ioDispatcher,
                        onLogout = ProcessBuyTicketLogout(this),
                        onMessage = ProcessBuyTicketPopup(this)
                    )
                    clearData()
                }
            }.getOrElse { return }
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.RzdPaymentSuccessShowed1)
        // The invoice id is stored in state so processCheckBuyTicketResult can find it, either
        // right away or after the user returns from an external payment step.
        dispatch(BuyTicketStore.Result.UpdateInvoice(buyTicketResult.invoiceId))

        // Await options in the response override the polling defaults and are also put in state,
        // so clearData later restores the same count. For example, retryCount 5 and retryInterval
        // 10 give five checks spaced 10_000 ms apart.
        buyTicketResult.awaitOptions?.let {
            dispatch(BuyTicketStore.Result.UpdateRequestCount(it.retryCount))
            requestCount = it.retryCount
            delayBetweenRequest = it.retryInterval * 1000L
        }
        // also returns its non-null receiver, so the fallback after ?: runs only when the link or
        // payload is missing. In that case the web-view types poll directly, while the deep-link
        // and QR types close with a null result. Payment types not listed do nothing.
        when (paymentData.paymentType) {
            PaymentType.Spek -> buyTicketResult.paymentTypeInfo?.spekInfo?.payUrl?.also {
                publish(BuyTicketStore.Label.OpenBuyByWebView(it))
            } ?: processCheckBuyTicketResult()
            PaymentType.Vtb -> buyTicketResult.paymentTypeInfo?.vtbInfo?.payUrl?.also {
                publish(BuyTicketStore.Label.OpenBuyByWebView(it))
            } ?: processCheckBuyTicketResult()
            // This type has no external step, so polling starts immediately.
            PaymentType.SbpSubscription -> processCheckBuyTicketResult()
            PaymentType.GazpromPay -> buyTicketResult.paymentTypeInfo?.gazpromPayInfo?.deepLink?.also {
                publish(BuyTicketStore.Label.OpenBuyByGazpromPay(it))
            } ?: publish(BuyTicketStore.Label.CloseWithResult(null))
            PaymentType.Sbp -> buyTicketResult.paymentTypeInfo?.sbpInfo?.qrcPayload?.also {
                publish(BuyTicketStore.Label.OpenBuyBySbp(it))
            } ?: publish(BuyTicketStore.Label.CloseWithResult(null))

            PaymentType.Unknown -> publish(BuyTicketStore.Label.CloseWithResult(null))
            else -> {}
        }
    }

    private suspend fun processCheckBuyTicketResult() {
        // Swaps the general loader for the await loader before polling, since this is also entered
        // directly from the OnBuyTicketResult intent.
        dispatch(BuyTicketStore.Result.UpdateLoading(false))
        dispatch(BuyTicketStore.Result.UpdateAwaitLoading(true))

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.CommunicationShowed1)

        val invoiceId = getState().ticketInvoiceId
        // A missing invoice id, as after clearData, closes the screen with a null result instead
        // of polling.
        if (invoiceId == null) {
            publish(BuyTicketStore.Label.CloseWithResult(null))
            return
        }
        checkInvoiceStatus(invoiceId)
    }

    private suspend fun checkInvoiceStatus(invoiceId: String, isDelayed: Boolean = false) {
        // The delay sits inside runCatching, so the wait and the status request share one failure
        // path. That path reports through processFail and resets the attempt with clearData, while
        // cancellation is passed on to the caller.
        val statusResult = kotlin.runCatching {
            if (isDelayed)
                delay(delayBetweenRequest)
            buyTicketRepository.checkInvoiceId(invoiceId)
        }.onFailure {
            if (it is CancellationException) throw it
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                it,
                ioDispatcher,
                onLogout = CheckInvoiceStatusLogout(this),
                onMessage = CheckInvoiceStatusPopup(this)
            )
            clearData()
        }.getOrElse { return }
        // "Finished" closes with SUCCESS and the invoice id, and "PaymentFail" closes with ERROR,
        // both after clearData. Any other status retries.
        when (statusResult) {
            "Finished" -> {
                clearData()
                publish(BuyTicketStore.Label.CloseWithResult(BuyResult(BuyResultType.SUCCESS, invoiceId)))
            }
            "PaymentFail" -> {
                clearData()
                publish(BuyTicketStore.Label.CloseWithResult(BuyResult(BuyResultType.ERROR)))
            }
            else -> {
                // The pre-decrement counts this check as used. With requestCount 3, the first
                // check runs at once and two more follow, each after delayBetweenRequest. A third
                // non-final status then closes with AWAIT.
                if (--requestCount > 0) {
                    checkInvoiceStatus(invoiceId, true)
                } else publish(BuyTicketStore.Label.CloseWithResult(BuyResult(BuyResultType.AWAIT)))
            }
        }
    }

    private suspend fun clearData() {
        // Restores the poll count from the value stored with the last await options, or 3 when
        // none was received. It then resets the button, invoice and both loaders so a new purchase
        // can start.
        requestCount = getState().requestCount ?: 3
        dispatch(BuyTicketStore.Result.UpdateActionButtonState(ActionState.AVAILABLE))
        dispatch(BuyTicketStore.Result.UpdateInvoice(null))
        dispatch(BuyTicketStore.Result.UpdateLoading(false))
        dispatch(BuyTicketStore.Result.UpdateAwaitLoading(false))
    }
}
