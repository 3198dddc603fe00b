/*
 * Private timing and retry constants for NSPK requests.
 * Runs an SBP ticket purchase for an MVI store. The Init action asks the repository to buy a
 * ticket, then stores the invoice id and any server retry settings, and publishes a label that
 * opens the returned payment payload or goes back. When the view reports the payment result, the
 * invoice status is polled with a wait between requests. Polling stops when the invoice finishes,
 * fails, errors or runs out of attempts, and always ends in a BackToDashboard label carrying
 * success or not. requestCount and delayBetweenRequest are shared by purchase and polling, so the
 * server retry settings apply only when polling follows a successful purchase.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.utils.errorutils.getDeepLinkNotFoundGlobalErrorModel
import ru.renremex.gorodpay.coreui.utils.errorutils.isQrArgumentException
import ru.renremex.gorodpay.coreui.utils.errorutils.isTicketNotFoundQrException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.qrcodeticket.data.AnalyticsEvents
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.BuyQrCodeTicketRepository
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.getQrArgumentExceptionForRawQr

/**
 * Multiplying seconds by 1000 gives milliseconds, e.g. 30 × 1000 = 30000.
 */
private const val MILLISECONDS_IN_SECOND = 1000L
private const val DEFAULT_DELAY_BETWEEN_REQUEST = 30000L
private const val DEFAULT_MAX_REQUEST_COUNT = 3

class BuyQrCodeTicketNspkExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val buyQrCodeTicketRepository: BuyQrCodeTicketRepository,
    private val errorHandler: ErrorHandler,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val analyticsManager: AnalyticsManager
) :
    SuspendDelegationExecutor<BuyQrCodeTicketNspkStore.Intent, BuyQrCodeTicketNspkStore.Action, BuyQrCodeTicketNspkStore.State, BuyQrCodeTicketNspkStore.Result, BuyQrCodeTicketNspkStore.Label>(
        dispatchersProvider
    ) {

    /**
     * Budget of status checks that polling decrements. With the default 3, one immediate check
     * plus up to two delayed ones run before giving up. It is overwritten by the server retryCount
     * after a purchase.
     */
    private var requestCount = 3
    /**
     * Milliseconds to wait before each repeated check. The default is 30 seconds; a server
     * retryInterval of 5 becomes 5000.
     */
    private var delayBetweenRequest = 30000L

    override suspend fun executeAction(
        action: BuyQrCodeTicketNspkStore.Action,
        getState: () -> BuyQrCodeTicketNspkStore.State
    ) {
        // Init is the only action, and it starts the purchase as soon as the store boots.
        when (action) {
            is BuyQrCodeTicketNspkStore.Action.Init -> processBuyTicket()
        }
    }

    override suspend fun executeIntent(
        intent: BuyQrCodeTicketNspkStore.Intent,
        getState: () -> BuyQrCodeTicketNspkStore.State
    ) {
        when (intent) {
            is BuyQrCodeTicketNspkStore.Intent.OnBackPressed -> {
                publish(BuyQrCodeTicketNspkStore.Label.Back)
            }
            is BuyQrCodeTicketNspkStore.Intent.OnDeepLinkNotFound -> onBrowserNotFound()
            is BuyQrCodeTicketNspkStore.Intent.OnBuyTicketResult -> processCheckBuyTicketResult()
        }
    }

    private suspend fun processBuyTicket() {
        runCatching {
            // Buys with the SBP payment type and the ticket info currently in state; anything
            // thrown here is routed to onFailure below.
            buyQrCodeTicketRepository.buyQrTicket(PaymentType.Sbp, null, getState().tidInfo, false)
        }
            .onSuccess {
                dispatch(BuyQrCodeTicketNspkStore.Result.UpdateInvoiceId(it.invoiceId))
                // When the response has no awaitOptions, the default count and interval stay in
                // effect.
                it.awaitOptions?.let { buyOptions ->
                    dispatch(BuyQrCodeTicketNspkStore.Result.UpdateRequestCount(buyOptions.retryCount))
                    requestCount = buyOptions.retryCount
                    // the interval is given in seconds
                    delayBetweenRequest = buyOptions.retryInterval * 1000L
                }
                // A QR payload is required to continue. With one, the state records that the NSPK
                // link was opened and the view is told to open it; without one, the flow returns
                // to the dashboard as unsuccessful.
                it.paymentTypeInfo?.sbpInfo?.qrcPayload?.let { qrcPayload ->
                    dispatch(
                        BuyQrCodeTicketNspkStore.Result.UpdateNspkUrlOpened(
                            true
                        )
                    )
                    publish(
                        BuyQrCodeTicketNspkStore.Label.OpenBuyBySbp(
                            qrcPayload
                        )
                    )
                } ?: run {
                    publish(
                        BuyQrCodeTicketNspkStore.Label.BackToDashboard(
                            false
                        )
                    )
                }
            }
            .onFailure { error ->
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = error,
                    ioDispatcher,
                    onLogout = { errorModel ->
                        publish(
                            BuyQrCodeTicketNspkStore.Label.Logout(
                                errorModel
                            )
                        )
                    },
                    onMessage = { throwable, errorModel ->
                        if (throwable.isQrArgumentException || throwable.isTicketNotFoundQrException) {
                            // QR argument errors and ticket-not-found errors both show the same
                            // raw-QR error state, while any other global error is mapped through
                            // the common empty error state.
                            dispatch(BuyQrCodeTicketNspkStore.Result.UpdateErrorState(getQrArgumentExceptionForRawQr()))
                        } else {
                            dispatch(
                                BuyQrCodeTicketNspkStore.Result.UpdateErrorState(
                                    errorModel.toCommonGlobalEmptyErrorState()
                                )
                            )
                        }
                    }
                )
            }
    }

    private suspend fun onBrowserNotFound() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnBrowserNotExist1)
        // Reached when the view could not open the payment link; the analytics event is sent
        // before the error state is shown.
        dispatch(BuyQrCodeTicketNspkStore.Result.UpdateErrorState(getDeepLinkNotFoundGlobalErrorModel()))
    }

    private suspend fun processCheckBuyTicketResult() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnBrowserOpened1)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnWaitForPaymentStatus())
        // The invoice id is set only by a successful purchase; if it is still null there is
        // nothing to poll, so the user goes back unpaid.
        getState().invoiceId?.let { invoiceId ->
            checkInvoiceStatus(invoiceId)
        } ?: run {
            publish(BuyQrCodeTicketNspkStore.Label.BackToDashboard(false))
        }
    }

    private suspend fun checkInvoiceStatus(
        invoiceId: String,
        isDelayed: Boolean = false
    ) {
        runCatching {
            // Only recursive retries wait; the first check after the view reports back runs
            // immediately.
            if (isDelayed) {
                delay(delayBetweenRequest)
            }
            buyQrCodeTicketRepository.checkInvoiceId(invoiceId)
        }
            .onSuccess { invoiceInfo ->
                when {
                    invoiceInfo.isInvoiceFinished -> publish(
                        BuyQrCodeTicketNspkStore.Label.BackToDashboard(
                            true
                        )
                    )
                    invoiceInfo.isInvoiceFailed -> publish(
                        BuyQrCodeTicketNspkStore.Label.BackToDashboard(
                            false
                        )
                    )
                    // Pre-decrement counts this check first. From 3, a pending invoice leaves 2
                    // and retries, then 1 and retries, then 0 and falls to else, for three checks
                    // in total.
                    --requestCount > 0 -> checkInvoiceStatus(
                        invoiceId,
                        true
                    )
                    else -> publish(BuyQrCodeTicketNspkStore.Label.BackToDashboard(false))
                }
            }
            .onFailure {
                if (it is CancellationException) throw it
                // Any failed status request ends polling at once without retrying and is reported
                // as unsuccessful.
                publish(BuyQrCodeTicketNspkStore.Label.BackToDashboard(false))
            }
    }

}
