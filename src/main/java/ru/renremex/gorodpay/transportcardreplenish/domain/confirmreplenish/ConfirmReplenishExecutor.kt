/*
 * Defines limits and timing for repeated requests, plus two public integer request codes.
 * Runs the confirm step of a transport card top-up as the executor of an MVI store: screen actions
 * and intents come in, state changes go out as Results through dispatch, and one-off screen events
 * go out as Labels through publish. On init it decides whether the receipt email field is shown
 * and prefills it from the user profile. On confirm it may save a changed email, then sends a
 * refill request chosen by tariff kind. It then opens a web view, a bank list, a deep link or an
 * invoice status poll, depending on the payment type. The poll's retry budget and pause are kept
 * in two mutable fields. The server response may override them, and clearData resets the counter
 * between attempts.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.toCardNfcRefillRequest
import ru.renremex.gorodpay.cards.data.transportcards.dto.toCardRefillRequest
import ru.renremex.gorodpay.cards.domain.transportcards.DefaultTariff
import ru.renremex.gorodpay.cards.domain.transportcards.NfcTariff
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.data.api.settings.UpdateSettingsRequest
import ru.renremex.gorodpay.core.data.api.settings.UserInfoService
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toPath
import ru.renremex.gorodpay.core.domain.model.settingsmodel.toDomainModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.gazpromDeepLinkNotFoundDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.validationutils.isEmailValid
import ru.renremex.gorodpay.paymentcards.domain.getPaymentRequestId
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.data.AnalyticsEvents
import timber.log.Timber

private const val MILLISECONDS_IN_SECOND = 1000L
/**
 * 30 × 1000 = 30000 milliseconds.
 */
private const val DEFAULT_DELAY_BETWEEN_REQUEST = 30 * MILLISECONDS_IN_SECOND
private const val DEFAULT_MAX_REQUEST_COUNT = 3
const val SBP_REQUEST_CODE = 1
const val AWAIT_INFO_REQUEST_CODE = 2

/**
 * The dispatchersProvider goes to the base executor, which supplies the ioDispatcher handed to
 * processFail further down.
 */
class ConfirmReplenishExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val transportCardsService: TransportCardsService,
    private val userInfoService: UserInfoService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<ConfirmReplenishStore.Intent, ConfirmReplenishStore.Action, ConfirmReplenishStore.State, ConfirmReplenishStore.Result, ConfirmReplenishStore.Label>(
    dispatchersProvider = dispatchersProvider
) {

    /**
     * Number of invoice status checks left in one poll. Each unfinished status decrements it, and
     * the poll stops at zero. With 3, the first check and two delayed rechecks run before the
     * timeout popup, so there are three checks in all.
     */
    private var requestCount: Int = 3

    // Pause between invoice status checks, in milliseconds
    private var delayBetweenRequest: Long = 30000L

    /**
     * Only Init is handled here; every other action is ignored.
     */
    override suspend fun executeAction(
        action: ConfirmReplenishStore.Action,
        getState: () -> ConfirmReplenishStore.State
    ) {
        when (action) {
            is ConfirmReplenishStore.Action.Init -> {
                // When the card's replenish setting turns the receipt email off, the field is
                // hidden and no profile request is made.
                if (!getState().resultModel.transportCard.replenishSetting.withBuildToEmail) {
                    dispatch(ConfirmReplenishStore.Result.UpdateBuildToEmailVisibility(false))
                } else {
                    dispatch(ConfirmReplenishStore.Result.UpdateBuildToEmailVisibility(true))
                    // The profile is fetched only after the field is made visible, so a slow or
                    // failing request never hides it.
                    getUserEmail()
                }
            }

            else -> Unit
        }
    }

    private suspend fun getUserEmail() {
        // Wrapping the profile call keeps a network or mapping failure from ending the Init
        // action.
        val result = runCatching {
            userInfoService.getUserInfo().toDomainModel()
        }

        // A profile without an email dispatches nothing, so the field keeps whatever it already
        // holds.
        result.getOrNull()?.let { user ->
            user.email?.let { email ->
                dispatch(ConfirmReplenishStore.Result.UpdateInitialEmail(email))
                dispatch(ConfirmReplenishStore.Result.UpdateEmail(email))
                // Besides the state update, a label is published so the view can put the text into
                // its input directly.
                publish(ConfirmReplenishStore.Label.SetInitEmail(email))
            }
        }

        // A failed profile load is only logged; the user can still type an email by hand.
        result.exceptionOrNull()?.let { exception ->
            Timber.e(exception)
        }
    }

    /**
     * Maps user intents to state updates, labels or the longer refill and polling flows; unlisted
     * intents are ignored.
     */
    override suspend fun executeIntent(
        intent: ConfirmReplenishStore.Intent,
        getState: () -> ConfirmReplenishStore.State
    ) {
        when (intent) {
            is ConfirmReplenishStore.Intent.OnBackPressed -> publish(
                ConfirmReplenishStore.Label.Back
            )

            is ConfirmReplenishStore.Intent.OnSaveEmailCheckChanged -> {
                dispatch(ConfirmReplenishStore.Result.UpdateSaveEmailCheck(intent.checked))
            }

            is ConfirmReplenishStore.Intent.OnEmailChanged -> {
                processEmailChanged(intent.email)
            }

            is ConfirmReplenishStore.Intent.OnActionButtonClicked -> {
                processActionButtonClicked()
            }

            is ConfirmReplenishStore.Intent.OnCardReplenishResult -> {
                // A cancelled payment only resets the button, loading flags, counter and invoice
                // id. Any other result starts invoice polling.
                if (intent.isCancel) {
                    clearData()
                } else {
                    processCardReplenished()
                }
            }

            is ConfirmReplenishStore.Intent.OnDeepLinkNotFound -> {
                publish(
                    ConfirmReplenishStore.Label.ShowPopup(
                        gazpromDeepLinkNotFoundDialog
                    )
                )
            }

            is ConfirmReplenishStore.Intent.OnCloseReplenishScreen ->
                publish(ConfirmReplenishStore.Label.CloseReplenishScreen)

            is ConfirmReplenishStore.Intent.OnRecurrentAcceptClicked ->
                publish(ConfirmReplenishStore.Label.OpenAboutScreen)

            else -> Unit
        }
    }

    /**
     * Every keystroke is stored and revalidated.
     */
    private suspend fun processEmailChanged(email: String) {
        dispatch(ConfirmReplenishStore.Result.UpdateEmail(email))
        val isEmailValid = isEmailValid(email)

        // The save checkbox appears only for a valid address that differs from the profile one.
        // Retyping the loaded address exactly hides it again.
        if (email != getState().initialEmail && isEmailValid) {
            dispatch(ConfirmReplenishStore.Result.UpdateSaveEmailCheckBoxVisibility(true))
        } else {
            dispatch(ConfirmReplenishStore.Result.UpdateSaveEmailCheckBoxVisibility(false))
        }
        // The validity flag itself is passed, so true here means the address is valid; isSaveEmail
        // and getEmailToBuild later read it.
        dispatch(ConfirmReplenishStore.Result.UpdateEmailError(isEmailValid))
    }

    /**
     * The steps run in a fixed order: analytics, button to in progress, optional email save,
     * refill, then button back to available. Every step is awaited, and the refill can lead
     * straight into invoice polling with its delays. The button therefore stays in progress until
     * that finishes.
     */
    private suspend fun processActionButtonClicked() {

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportCardConfirmClicked1)

        // Only this card type gets the extra confirm event, and it is tagged with the customer id.
        if (getState().resultModel.transportCard.type.isTroikaTransportCard()) {
            analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.OnTroikaConfirmed1(
                    appStateSource.customerId
                )
            )
        }

        dispatch(ConfirmReplenishStore.Result.UpdateActionButtonState(ActionState.IN_PROGRESS))

        val email = getState().email
        // The save request finishes before the refill starts, and its outcome does not block the
        // refill.
        if (isSaveEmail()) {
            if (!email.isNullOrEmpty()) {
                processSaveEmail(email)
            }
        }
        processRefillCard()
        dispatch(ConfirmReplenishStore.Result.UpdateActionButtonState(ActionState.AVAILABLE))

    }

    /**
     * All four flags must hold. For example, a valid changed email with the box ticked is still
     * not saved if the email field is hidden for this card.
     */
    private fun isSaveEmail(): Boolean {
        val state = getState()
        return state.isBuildToEmailVisible && state.isSaveEmailChecked && state.isSaveEmailCheckBoxVisible && state.isEmailValid
    }

    /**
     * A failed save is only logged, and the refill continues either way.
     */
    private suspend fun processSaveEmail(email: String) {
        val result = runCatching {
            userInfoService.updateSettings(
                request = UpdateSettingsRequest(email = email)
            )
        }

        if (result.isSuccess) {
            Timber.i("new email saved")
        }

        result.exceptionOrNull()?.let { exception ->
            Timber.e(exception)
        }
    }

    /**
     * Returns the receipt address only when the field is shown, the email is valid and non-empty;
     * otherwise it returns null and the request carries no email. Sending the analytics event is a
     * side effect, so each call counts as one confirmation with email.
     */
    private fun getEmailToBuild(): String? {
        return getState().let { state ->
            if (state.isBuildToEmailVisible && state.isEmailValid) {
                state.email?.takeIf { it.isNotEmpty() }?.let { email ->
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.OnUnifiedConfirmedWithEmail1(state.resultModel.transportCard.type.value)
                    )

                    // This return leaves getEmailToBuild itself, not just the lambda, so the null
                    // below is reached only when no email qualifies.
                    return email
                }
            }
            return null
        }
    }

    /**
     * The state snapshot is taken once before the request and supplies card, amount, tariff and
     * payment data for it.
     */
    private suspend fun processRefillCard() {
        val state = getState()
        // The email is resolved outside runCatching, so its analytics event fires even if the
        // refill request then fails.
        val emailToBuild = getEmailToBuild()
        val result = runCatching {
            val path = state.paymentData.paymentType.toPath()
            val tariff = state.resultModel.tariff
            // Flag that is true only for the two payment types that open a web view in
            // processOpenRefillFlow.
            val isSpekOrVtb = when (state.paymentData.paymentType) {
                PaymentType.Spek, PaymentType.Vtb -> true
                else -> false
            }
            // The two ordinary tariff kinds share one endpoint and pass activation date and
            // receipt email. The NFC tariff uses its own endpoint without either.
            when (tariff) {
                is DefaultTariff -> {
                    transportCardsService.cardRefill(
                        path, tariff.toCardRefillRequest(
                            cardId = state.resultModel.transportCard.id,
                            sum = state.resultModel.enteredSum,
                            paymentCardId = state.paymentData.getPaymentRequestId(),
                            activationDate = state.resultModel.activationDate,
                            email = emailToBuild,
                            allowRecurrentPayment = isSpekOrVtb
                        )
                    )
                }

                is TypedTariff -> {
                    transportCardsService.cardRefill(
                        path, tariff.toCardRefillRequest(
                            cardId = state.resultModel.transportCard.id,
                            sum = state.resultModel.enteredSum,
                            paymentCardId = state.paymentData.getPaymentRequestId(),
                            activationDate = state.resultModel.activationDate,
                            email = emailToBuild,
                            allowRecurrentPayment = isSpekOrVtb
                        )
                    )
                }

                is NfcTariff -> {
                    transportCardsService.cardNfcRefill(
                        path, tariff.toCardNfcRefillRequest(
                            cardId = state.resultModel.transportCard.id,
                            sum = state.resultModel.enteredSum,
                            paymentCardId = state.paymentData.getPaymentRequestId(),
                            allowRecurrentPayment = isSpekOrVtb
                        )
                    )
                }
            }
        }

        // On success the invoice id is stored first, because processCardReplenished later reads it
        // back from state to decide whether to poll.
        result.getOrNull()?.let { response ->

            dispatch(ConfirmReplenishStore.Result.UpdateInvoiceId(response.invoiceId))

            // Await options from the server replace the default retry budget. For example,
            // retryCount 5 and retryInterval 10 give five checks 10 000 ms apart.
            response.awaitOptions?.let { options ->
                dispatch(ConfirmReplenishStore.Result.UpdateRequestCount(options.retryCount))

                // The count is kept both in state and in this field. The state copy is what
                // clearData restores the field from.
                this.requestCount = options.retryCount
                this.delayBetweenRequest =
                    options.retryInterval * 1000L
            }

            // resultModel is read fresh rather than from the snapshot, so it reflects the updates
            // dispatched just above.
            processOpenRefillFlow(
                paymentType = state.paymentData.paymentType,
                resultModel = getState().resultModel,
                spekUrl = response.paymentTypeInfo?.spekInfo?.url,
                vtbUrl = response.paymentTypeInfo?.vtbInfo?.url,
                qrcPayload = response.paymentTypeInfo?.sbpInfo?.qrcPayload,
                deepLink = response.paymentTypeInfo?.gazpromPayInfo?.deepLink,
            )
        }

        // Authentication errors skip the failure analytics but still go through processFail like
        // any other error.
        result.exceptionOrNull()?.let { exception ->
            if (exception !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportReplenishFail1(
                        getState().resultModel.transportCard.type.value
                    )
                )
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.onTransportCardRefillError(
                        cardNumber = getState().resultModel.transportCard.cardNumber,
                        cardType = getState().resultModel.transportCard.type.value
                    )
                )
            }
            // processFail receives two callbacks, one for a logout and one to show a popup. Either
            // one turns into a label.
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                exception,
                ioDispatcher,
                getState().resultModel.transportCard.type.value,
                ProcessRefillCardLogout(this),
                ProcessRefillCardPopup(this)
            )
            // Whatever processFail shows, the button, loading flags, counter and invoice id are
            // reset so the user can confirm again.
            clearData()
        }

    }

    /**
     * Picks the next step from the payment type and the matching field of the refill response.
     */
    private suspend fun processOpenRefillFlow(
        paymentType: PaymentType,
        resultModel: ReplenishResultModel,
        spekUrl: String?,
        vtbUrl: String?,
        qrcPayload: String?,
        deepLink: String?
    ) {
        when (paymentType) {
            // When the web-view type gets a URL, the payment continues in a web view. Without one,
            // the flow goes straight to invoice polling.
            PaymentType.Spek -> {
                spekUrl?.let {
                    publish(
                        ConfirmReplenishStore.Label.OpenCardRefillWebView(
                            url = spekUrl,
                            resultModel = resultModel
                        )
                    )
                } ?: run {
                    processCardReplenished()
                }
            }

            PaymentType.Vtb -> {
                vtbUrl?.let {
                    publish(
                        ConfirmReplenishStore.Label.OpenCardRefillWebView(
                            url = vtbUrl,
                            resultModel = resultModel
                        )
                    )
                } ?: run {
                    processCardReplenished()
                }
            }

            // The subscription type needs no user step and always polls the invoice directly.
            PaymentType.SbpSubscription -> {
                processCardReplenished()
            }

            // A QR payload opens the bank chooser; without it the screen just closes.
            PaymentType.Sbp -> {
                qrcPayload?.let { payload ->
                    publish(
                        ConfirmReplenishStore.Label.ShowBankListBottomDialog(
                            qrcPayload = payload,
                            resultModel = resultModel
                        )
                    )
                } ?: run {
                    publish(ConfirmReplenishStore.Label.CloseReplenishScreen)
                }
            }

            PaymentType.GazpromPay -> {
                deepLink?.let {
                    publish(ConfirmReplenishStore.Label.ProcessDeeplink(deepLink))
                } ?: run {
                    publish(ConfirmReplenishStore.Label.CloseReplenishScreen)
                }
            }

            // Unknown closes the screen. Any type not listed does nothing here, and the caller
            // then sets the button back to available.
            PaymentType.Unknown -> {
                publish(ConfirmReplenishStore.Label.CloseReplenishScreen)
            }

            else -> Unit
        }
    }

    /**
     * Swaps the general loading indicator for the await indicator before polling starts.
     */
    private suspend fun processCardReplenished() {
        dispatch(ConfirmReplenishStore.Result.LoadingStateUpdated(false))
        dispatch(ConfirmReplenishStore.Result.AwaitLoadingStateUpdated(true))

        val invoiceId = getState().resultModel.invoiceId

        // Without an invoice id there is nothing to poll, so the screen closes.
        if (invoiceId == null) {
            publish(ConfirmReplenishStore.Label.CloseReplenishScreen)
        } else {
            checkOutsideAppPaymentInvoice(invoiceId)
        }

    }

    // Polls the invoice status until it is finished, failed or the retries run out
    private suspend fun checkOutsideAppPaymentInvoice(
        invoiceId: String,
        isDelayed: Boolean = false
    ) {
        // Polls by recursion. Each unfinished status decrements requestCount and calls itself with
        // isDelayed, so the depth is bounded by the retry count. The model is captured before the
        // request.
        val resultModel = getState().resultModel
        val result = runCatching {
            // Only repeat checks wait; the first check runs at once. The delay sits inside
            // runCatching, so its failure takes the error path below, except a cancellation,
            // which is passed on.
            if (isDelayed) {
                delay(delayBetweenRequest)
            }
            transportCardsService.getInvoiceInfo(invoiceId)
        }

        result.getOrNull()?.let { invoice ->
            if (invoice.isInvoiceFinished) {
                // A finished invoice closes the flow with the model carrying this invoice id, then
                // resets the screen data.
                publish(
                    ConfirmReplenishStore.Label.CloseReplenishWithResult(
                        resultModel.copy(invoiceId = invoiceId)
                    )
                )
                clearData()
            } else if (invoice.isInvoiceFailed) {
                // A failed invoice closes the screen without a result.
                publish(ConfirmReplenishStore.Label.CloseReplenishScreen)
                clearData()
            } else {
                requestCount--
                if (requestCount > 0) {
                    checkOutsideAppPaymentInvoice(invoiceId, isDelayed = true)
                } else {
                    // When the retries run out, a popup with a title, an error icon and a button
                    // to the dashboard is shown instead of closing.
                    LceStatePopupScreenModel(
                        title = ResourceString.Res(R.string.transport_card_confirm_payment_info_title),
                        image = R.drawable.ic_error_state_gpb,
                        buttonText = ResourceString.Res(R.string.common_to_dashboard_button),
                    ).also { model ->
                        publish(
                            ConfirmReplenishStore.Label.ShowPopup(model)
                        )
                    }
                    this.requestCount = getState().requestCount ?: 3
                    dispatch(ConfirmReplenishStore.Result.AwaitLoadingStateUpdated(false))
                }
            }
        }

        // A failed status request is handled like a failed refill: processFail decides between
        // logout and popup, and the data is reset.
        result.exceptionOrNull()?.let { exception ->
            if (exception is CancellationException) throw exception
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                exception,
                ioDispatcher,
                getState().resultModel.transportCard.type.value,
                CheckOutsideAppPaymentInvoiceLogout(this),
                CheckOutsideAppPaymentInvoicePopup(this)
            )
            clearData()
        }
    }

    private suspend fun clearData() {
        // Restores the retry budget from the count the server supplied earlier, or 3 when none was
        // received.
        this.requestCount = getState().requestCount ?: 3

        dispatch(ConfirmReplenishStore.Result.UpdateActionButtonState(ActionState.AVAILABLE))
        dispatch(ConfirmReplenishStore.Result.LoadingStateUpdated(false))
        dispatch(ConfirmReplenishStore.Result.AwaitLoadingStateUpdated(false))
        dispatch(ConfirmReplenishStore.Result.UpdateInvoiceId(null))
    }

}
