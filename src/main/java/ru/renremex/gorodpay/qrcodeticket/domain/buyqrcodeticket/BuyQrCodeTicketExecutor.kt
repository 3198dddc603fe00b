/*
 * Holds constants for the ticket purchase flow; the default delay is 30 × 1000 = 30 000 ms between
 * requests.
 * Drives the purchase screen for a QR-code ticket. It loads trip info and the municipality's
 * allowed payment types, lets the user pick a payment method, creates the purchase and then polls
 * the invoice until it settles. Init launches two long-lived observers whose emissions become
 * Results in the store state, and OnStart and OnStop flip the shared isActive flag that both
 * observers receive. The buy intent calls the repository and stores the invoice id and retry
 * settings. It then either publishes a label for an external payment step or starts polling, using
 * the mutable retry fields that clearData resets between attempts.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import me.aartikov.replica.common.LoadingError
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.gazpromDeepLinkNotFoundDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.paymentcards.domain.getDefaultPaymentData
import ru.renremex.gorodpay.paymentcards.domain.getPaymentRequestId
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.qrcodeticket.data.AnalyticsEvents
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.BuyQrCodeTicketRepository

private const val MILLISECONDS_IN_SECOND = 1000L
private const val DEFAULT_MAX_REQUEST_COUNT = 3
private const val DEFAULT_DELAY_BETWEEN_REQUEST = MILLISECONDS_IN_SECOND * 30

internal const val CHOOSE_CARD_REQUEST_KEY = "choose_card_request_key"
internal const val CHOOSE_CARD_REQUEST_CODE = 1
internal const val SBP_REQUEST_CODE = 2

/**
 * Injected with the initial screen model, whose tidInfo keys the trip-info load; the settings
 * repository is only read once, to take its QR settings replica.
 */
class BuyQrCodeTicketExecutor
@Inject
constructor(
    dispatchersProvider: DispatchersProvider,
    initialModel: BuyQrCodeTicketScreenModel,
    municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val buyQrCodeTicketRepository: BuyQrCodeTicketRepository,
    internal val errorHandler: ErrorHandler,
    internal val appStateSource: AppStateSource,
    internal val appEventsHandler: AppEventsHandler,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<
    BuyQrCodeTicketStore.Intent,
    BuyQrCodeTicketStore.Action,
    BuyQrCodeTicketStore.State,
    BuyQrCodeTicketStore.Result,
    BuyQrCodeTicketStore.Label>(dispatchersProvider) {

    // Number of invoice status checks still allowed; each pending answer decrements it. Starts at
    // 3 and is overwritten by the server's retryCount after a purchase, e.g. retryCount 4 permits
    // four checks in total: one immediate and three delayed.
    private var requestCount = 3
    // Pause in milliseconds before each repeated status check. It is 30 seconds until a purchase
    // response supplies retryInterval in seconds, e.g. 5 becomes 5000.
    private var delayBetweenRequest = 30000L

    // Passed to both observers and switched only by OnStart and OnStop, so it stays false until
    // the screen reports that it has started.
    private val isActive = MutableStateFlow(false)
    private val tripInfoReplica = buyQrCodeTicketRepository.tripInfoReplica
    // Key for the trip-info replica, seeded from the initial model's tidInfo; processRefresh reads
    // its current value when forcing a reload.
    private val tripInfoKeyStateFlow = MutableStateFlow(initialModel.tidInfo)

    private val qrPaymentTypes = municipalitiesSettingsRepository.getQrCodeMunicipalitiesSettingsReplica()
    // The settings key is the current municipality id, or 0 when the app state has none.
    private val qrSettingsKeyStateFlow = MutableStateFlow(appStateSource.municipalityId ?: 0L)

    override suspend fun executeAction(
        action: BuyQrCodeTicketStore.Action, getState: () -> BuyQrCodeTicketStore.State
    ) {
        when (action) {
            BuyQrCodeTicketStore.Action.Init -> {
                // Each observer suspends while it collects. Both are launched through getJob,
                // because calling them in sequence would hold the second one back until the first
                // flow ends.
                getJob { registerTripInfoObserver() }
                getJob { registerSettingsObserver() }
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnBuyTicketScreenOpened())
            }
        }
    }

    private suspend fun registerTripInfoObserver() {
        // Every emission updates the loading flag, but trip info is dispatched only when data is
        // present, so an emission without data keeps the last trip info in state. Load errors
        // arrive through the callback instead and become the error state.
        tripInfoReplica
            .observe(scope, isActive, tripInfoKeyStateFlow) { loadingError, _ ->
                getJob { onTripInfoLoadFailed(loadingError) }
            }
            .collectLatest { result ->
                dispatch(BuyQrCodeTicketStore.Result.UpdateLoading(result.loading))
                result.data?.let {
                    dispatch(BuyQrCodeTicketStore.Result.UpdateTripInfo(it))
                }
            }
    }

    private suspend fun onTripInfoLoadFailed(loadingError: LoadingError) {
        // Stores the replica's exception as the screen error; processRefresh clears it again
        // before reloading.
        TripInfoObserverFailureProcessor(this, loadingError).process()
    }

    private suspend fun registerSettingsObserver() {
        // When settings arrive, the allowed payment types are stored and the Sbp default payment
        // data is selected. Any later settings emission therefore replaces a method the user
        // picked earlier, and the default-shown analytics event is sent on each such emission.
        qrPaymentTypes.observe(
            scope,
            isActive,
            qrSettingsKeyStateFlow
        ) { _, _ ->
            getJob { onSettingsLoadFailed() }
        }.collectLatest { result ->
            result.data?.let {
                dispatch(BuyQrCodeTicketStore.Result.UpdatePaymentTypes(it.paymentTypes))
                dispatch(BuyQrCodeTicketStore.Result.UpdatePaymentData(getDefaultPaymentData(PaymentType.Sbp)))
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.DefaultPaymentTypeShown())
            }
        }
    }

    // Falls back to the default payment type when the settings could not be loaded
    private suspend fun onSettingsLoadFailed() {
        dispatch(BuyQrCodeTicketStore.Result.UpdatePaymentData(getDefaultPaymentData(PaymentType.Sbp)))
    }

    @Suppress("kotlin:S3776")
    override suspend fun executeIntent(
        intent: BuyQrCodeTicketStore.Intent, getState: () -> BuyQrCodeTicketStore.State
    ) {
        // Intents map to navigation or popup labels, to state Results, or to the purchase and
        // polling flows below; unmatched intents fall into the empty else branch.
        when (intent) {
            BuyQrCodeTicketStore.Intent.OnBackPressed -> {
                publish(BuyQrCodeTicketStore.Label.Back)
            }

            BuyQrCodeTicketStore.Intent.OnStart -> {
                // Turning isActive on lets both observers treat the screen as visible; OnStop
                // turns it off again.
                isActive.value = true
            }

            BuyQrCodeTicketStore.Intent.OnStop -> {
                isActive.value = false
            }

            BuyQrCodeTicketStore.Intent.Refresh -> processRefresh()

            BuyQrCodeTicketStore.Intent.OnQrInfoClick -> {
                publish(BuyQrCodeTicketStore.Label.OpenQrInfoScreen)
            }

            BuyQrCodeTicketStore.Intent.OnChoosePaymentTypeClick -> {
                processChoosePaymentTypeButtonClicked()
            }

            is BuyQrCodeTicketStore.Intent.OnPaymentTypeChosen -> {
                // The payment data picked in the bottom sheet replaces the default set by the
                // settings observer; processBuyTicket reads it from state.
                dispatch(BuyQrCodeTicketStore.Result.UpdatePaymentData(intent.paymentData))
            }

            BuyQrCodeTicketStore.Intent.OnBuyButtonClick -> processBuyTicket()

            is BuyQrCodeTicketStore.Intent.OnBuyTicketResult -> {
                // A cancelled external payment resets the purchase state without the try-again
                // event. Any other result starts polling with the invoice id stored earlier by
                // processBuyTicket.
                if (intent.isCancel) {
                    clearData(false)
                } else {
                    processCheckBuyTicketResult()
                }
            }

            BuyQrCodeTicketStore.Intent.OnDeepLinkNotFound -> {
                publish(
                    BuyQrCodeTicketStore.Label.ShowPopup(gazpromDeepLinkNotFoundDialog)
                )
            }

            is BuyQrCodeTicketStore.Intent.OnBackToDashboardClick -> {
                processBackToDashboard(intent.fromSuccess)
            }

            BuyQrCodeTicketStore.Intent.OnRepeatBuyFlowClick -> {
                // Performs the same reset as a cancelled payment, plus the try-again analytics
                // event.
                clearData(true)
            }

            BuyQrCodeTicketStore.Intent.OnGoToTicketClick -> {
                processGoToTicket()
            }

            BuyQrCodeTicketStore.Intent.OnRecurrentAccept -> {
                publish(BuyQrCodeTicketStore.Label.OpenAboutScreen)
            }

            else -> {
                // do nothing
            }
        }
    }

    // When the error is flagged as isSpecError, the screen does not reload; it clears the error
    // and navigates back. Otherwise it clears the error, shows loading and makes the trip-info
    // replica refetch with the current key, and the result arrives through the trip-info observer.
    private suspend fun processRefresh() {
        if (!getState().isSpecError) {
            dispatch(BuyQrCodeTicketStore.Result.UpdateErrorState(null, false))
            dispatch(BuyQrCodeTicketStore.Result.UpdateLoading(true))
            tripInfoReplica.refresh(tripInfoKeyStateFlow.value)
        } else {
            dispatch(BuyQrCodeTicketStore.Result.UpdateErrorState(null, false))
            publish(BuyQrCodeTicketStore.Label.Back)
        }
    }

    private suspend fun processChoosePaymentTypeButtonClicked() {
        // The sheet model is built from current state: the card id of the selected payment data
        // (null when none is chosen yet) and the payment types delivered by the settings observer.
        val bottomSheetModel = PaymentMethodsBottomSheetModel(
            requestCode = CHOOSE_CARD_REQUEST_CODE,
            dataKey = CHOOSE_CARD_REQUEST_KEY,
            currentPaymentId = getState().paymentData?.paymentCardId,
            availablePaymentTypes = getState().availablePaymentTypes
        )
        publish(BuyQrCodeTicketStore.Label.ShowChoosePaymentTypeDialog(bottomSheetModel))
    }

    private suspend fun processBuyTicket() {
        // Nothing happens until a payment method is in state; the settings observer or its failure
        // path normally supplies the default.
        val paymentData = getState().paymentData ?: return
        // The button stays IN_PROGRESS for the repository call and the branch handling below, and
        // is set back to AVAILABLE at the end either way.
        dispatch(BuyQrCodeTicketStore.Result.UpdatePaymentButtonState(state = ActionState.IN_PROGRESS))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnBuyTicketClicked())
        // Any exception from the purchase call lands in onFailure. There, processFail routes it to
        // either an error state or a popup, and clearData resets the purchase fields.
        runCatching {
            // The tooltip flag passed here is true only for the two payment types that the
            // branches below open through a web-view URL.
            buyQrCodeTicketRepository.buyQrTicket(
                paymentType = paymentData.paymentType,
                paymentCardId = paymentData.getPaymentRequestId(),
                tidInfo = getState().tidInfo,
                allowRecurrentPayment = paymentData.paymentType in listOf(PaymentType.Spek, PaymentType.Vtb)
            )
        }.fold(
            onSuccess = { buyResult ->
                dispatch(
                    BuyQrCodeTicketStore.Result.UpdateInvoiceId(buyResult.invoiceId)
                )

                buyResult.awaitOptions?.let {
                    // Retry settings from the response replace the defaults. The count is also
                    // stored in state so that clearData can restore it for the next attempt.
                    // Example: retryInterval 10 gives a 10000 ms wait between checks.
                    dispatch(BuyQrCodeTicketStore.Result.UpdateRequestCount(it.retryCount))
                    requestCount = it.retryCount
                    delayBetweenRequest = it.retryInterval * 1000L
                }

                when (paymentData.paymentType) {
                    // Each payment type relies on its own field of paymentTypeInfo. When that
                    // field is missing, the flow either returns to the dashboard or falls back to
                    // polling the invoice, depending on the type.
                    PaymentType.Sbp -> {
                        // A present QR payload is handed on through the OpenBuyBySbp label, with
                        // the bank-chooser analytics event sent first; without it the user is sent
                        // to the dashboard.
                        if (buyResult.paymentTypeInfo?.sbpInfo?.qrcPayload != null) {
                            analyticsManager.sendAnalyticEvent(
                                AnalyticsEvents.OnBankChooserOpened()
                            )
                            publish(
                                BuyQrCodeTicketStore.Label.OpenBuyBySbp(
                                    buyResult.paymentTypeInfo.sbpInfo.qrcPayload
                                )
                            )
                        } else {
                            publish(BuyQrCodeTicketStore.Label.BackToDashboard)
                        }
                    }

                    PaymentType.Spek -> {
                        // A pay URL opens the web view; without one, the invoice is polled right
                        // away.
                        if (buyResult.paymentTypeInfo?.spekInfo?.payUrl != null) {
                            publish(
                                BuyQrCodeTicketStore.Label.OpenBuyByWebView(
                                    buyResult.paymentTypeInfo.spekInfo.payUrl
                                )
                            )
                        } else {
                            processCheckBuyTicketResult()
                        }
                    }

                    PaymentType.Vtb -> {
                        if (buyResult.paymentTypeInfo?.vtbInfo?.payUrl != null) {
                            publish(
                                BuyQrCodeTicketStore.Label.OpenBuyByWebView(
                                    buyResult.paymentTypeInfo.vtbInfo.payUrl
                                )
                            )
                        } else {
                            processCheckBuyTicketResult()
                        }
                    }

                    PaymentType.GazpromPay -> {
                        // Without a deep link, this type returns to the dashboard instead of
                        // polling.
                        if (buyResult.paymentTypeInfo?.gazpromPayInfo?.deepLink != null) {
                            publish(
                                BuyQrCodeTicketStore.Label.OpenBuyByGazpromPay(
                                    deeplink = buyResult.paymentTypeInfo.gazpromPayInfo.deepLink
                                )
                            )
                        } else {
                            publish(BuyQrCodeTicketStore.Label.BackToDashboard)
                        }
                    }

                    PaymentType.SbpSubscription -> {
                        // This type has no external step, so polling starts at once.
                        processCheckBuyTicketResult()
                    }

                    PaymentType.Unknown -> {
                        publish(BuyQrCodeTicketStore.Label.BackToDashboard)
                    }
                }
            },
            onFailure = { throwable ->
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = throwable,
                    ioDispatcher = ioDispatcher,
                    onLogout = { phone ->
                        ProcessBuyTicketLogout(this).invoke(phone)
                    },
                    onMessage = { error, message ->
                        ProcessBuyTicketPopup(this).invoke(error, message)
                    }
                )
                clearData(false)
            }
        )
        // Runs after both fold branches, so the button ends AVAILABLE even when polling has
        // already run inside onSuccess.
        dispatch(BuyQrCodeTicketStore.Result.UpdatePaymentButtonState(state = ActionState.AVAILABLE))
    }


    private suspend fun processCheckBuyTicketResult() {
        // Puts the waiting model in state and stops loading before any status check. invoiceId is
        // null when no purchase succeeded or after clearData, and in that case the user goes to
        // the dashboard instead.
        dispatch(BuyQrCodeTicketStore.Result.UpdateAwaitModel(getAwaitFullScreenModel()))
        dispatch(BuyQrCodeTicketStore.Result.UpdateLoading(false))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnWaitForPaymentStatus())
        val invoiceId = getState().invoiceId
        if (invoiceId == null) {
            publish(BuyQrCodeTicketStore.Label.BackToDashboard)
            return
        }

        checkInvoiceStatus(invoiceId)
    }

    private suspend fun processBackToDashboard(fromSuccess: Boolean) {
        publish(BuyQrCodeTicketStore.Label.BackToDashboard)

        // The analytics event distinguishes leaving from the success screen and leaving while
        // still waiting.
        val event = if (fromSuccess) {
            AnalyticsEvents.GoHomeOnSuccessClicked()
        } else {
            AnalyticsEvents.GoHomeOnWaitingClicked()
        }
        analyticsManager.sendAnalyticEvent(event)
    }

    // Checks one invoice status and recurses while the invoice is neither finished nor failed. The
    // delay sits inside runCatching, so only repeated calls wait and the first check runs at once.
    // With requestCount 3 and a pending answer each time, it goes 3→2 retry, 2→1 retry, then 1→0
    // gives up and goes to the dashboard: three checks and two waits.
    private suspend fun checkInvoiceStatus(invoiceId: String, isDelayed: Boolean = false) {
        runCatching {
            if (isDelayed) {
                delay(delayBetweenRequest)
            }
            buyQrCodeTicketRepository.checkInvoiceId(invoiceId)
        }.fold(
            onSuccess = { invoiceInfo ->
                when {
                    invoiceInfo.isInvoiceFinished -> {
                        // Success needs both a transaction id and a buy time. The buy time feeds
                        // the success model, and the transaction id is what processGoToTicket
                        // opens later. A finished invoice missing either one returns to the
                        // dashboard.
                        if (invoiceInfo.transactionId != null && invoiceInfo.buyTime != null) {
                            dispatch(
                                BuyQrCodeTicketStore.Result.UpdateTransactionId(
                                    invoiceInfo.transactionId
                                )
                            )
                            dispatch(
                                BuyQrCodeTicketStore.Result.UpdateSuccessModel(
                                    getSuccessFullScreenModel(invoiceInfo.buyTime)
                                )
                            )
                            // Clearing the await model after the success model is set leaves only
                            // the success model in state.
                            dispatch(
                                BuyQrCodeTicketStore.Result.UpdateAwaitModel(null)
                            )
                            analyticsManager.sendAnalyticEvent(
                                AnalyticsEvents.OnPaymentSuccess(appStateSource.customerId)
                            )
                        } else {
                            publish(BuyQrCodeTicketStore.Label.BackToDashboard)
                        }
                    }

                    // A failed invoice ends the flow without setting an error state.
                    invoiceInfo.isInvoiceFailed -> {
                        publish(BuyQrCodeTicketStore.Label.BackToDashboard)
                    }

                    else -> {
                        // requestCount is shared with clearData, which restores it, so a fresh
                        // attempt gets the full count again.
                        requestCount--
                        if (requestCount > 0) {
                            checkInvoiceStatus(invoiceId, true)
                        } else {
                            publish(BuyQrCodeTicketStore.Label.BackToDashboard)
                        }
                    }
                }
            },
            onFailure = { throwable ->
                if (throwable is CancellationException) throw throwable
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = throwable,
                    ioDispatcher = ioDispatcher,
                    onLogout = { phone ->
                        CheckInvoiceStatusLogout(this).invoke(phone)
                    },
                    onMessage = { error, message ->
                        CheckInvoiceStatusPopup(this).invoke(error, message)
                    }
                )
                clearData(false)
            }
        )
    }

    // Returns the purchase part of state to idle. The retry budget is restored from the server
    // count saved in state, or 3 when none was received. Error and loading are cleared, the button
    // is made available, and the invoice, await, success and transaction fields are emptied. Trip
    // info and the chosen payment data stay as they are.
    private suspend fun clearData(tryAgain: Boolean) {
        if (tryAgain) analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTryAgainClicked())
        requestCount = getState().requestCount ?: 3
        dispatch(BuyQrCodeTicketStore.Result.UpdateErrorState(null, false))
        dispatch(BuyQrCodeTicketStore.Result.UpdateLoading(false))
        dispatch(BuyQrCodeTicketStore.Result.UpdatePaymentButtonState(ActionState.AVAILABLE))
        dispatch(BuyQrCodeTicketStore.Result.UpdateInvoiceId(null))
        dispatch(BuyQrCodeTicketStore.Result.UpdateAwaitModel(null))
        dispatch(BuyQrCodeTicketStore.Result.UpdateSuccessModel(null))
        dispatch(BuyQrCodeTicketStore.Result.UpdateTransactionId(null))
    }

    private suspend fun processGoToTicket() {
        // transactionId is set only by a finished invoice in checkInvoiceStatus, so this intent
        // does nothing before a successful purchase.
        val transactionId = getState().transactionId ?: return
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnGoToTicketClicked())
        publish(
            BuyQrCodeTicketStore.Label.OpenTicketDetailsScreen(
                transactionId
            )
        )
    }
}
