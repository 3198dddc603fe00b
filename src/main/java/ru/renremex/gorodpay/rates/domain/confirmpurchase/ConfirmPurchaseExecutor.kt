/*
 * Declares dialog request codes and default values for a request count and delay.
 * Drives the purchase-confirmation screen: it turns user intents into state results and one-off
 * labels, buys the ticket, and then routes the user by payment type. The purchase runs in this
 * order: the action button, a warning dialog, confirmation, the purchase request, then either a
 * payment URL, deep link or QR payload, or invoice-status polling. Polling is bounded by two
 * mutable fields, requestCount and delayBetweenRequest. The purchase response can override both,
 * and clearData resets them. The polling call awaits itself recursively, so one purchase runs
 * entirely inside one executeIntent call.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ru.renremex.gorodpay.cards.domain.toBankCardType
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toPath
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.gazpromDeepLinkNotFoundDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.paymentcards.domain.getPaymentRequestId
import ru.renremex.gorodpay.rates.data.AnalyticsEvents
import ru.renremex.gorodpay.rates.data.RatesService
import ru.renremex.gorodpay.rates.data.dto.ProductPurchaseInfoResponse
import ru.renremex.gorodpay.rates.data.dto.TicketPurchaseRequest

internal const val PURCHASE_WARNING_REQUEST_CODE = 1
internal const val SBP_PAYMENT_REQUEST_CODE = 2
private const val MILLISECONDS_IN_SECOND = 1000L
private const val DEFAULT_MAX_REQUEST_COUNT = 3
/**
 * Thirty seconds in milliseconds: 30 * 1000 = 30000.
 */
private const val DEFAULT_DELAY_BETWEEN_REQUEST = 30L * MILLISECONDS_IN_SECOND

/**
 * Holds the polling counters as plain fields, outside the store state, so they last between
 * intents until clearData resets them.
 */
internal class ConfirmPurchaseExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val ratesService: RatesService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<
        ConfirmPurchaseStore.Intent,
        Nothing,
        ConfirmPurchaseStore.State,
        ConfirmPurchaseStore.Result,
        ConfirmPurchaseStore.Label,
        >(dispatchersProvider) {

    // Количество попыток запросить данные по инвойсу
    private var requestCount = 3

    // Интервал в мс между запросами
    private var delayBetweenRequest = 30_000L

    /**
     * Each intent either publishes a label straight away or runs a suspend flow that dispatches
     * results and publishes labels as it goes.
     */
    override suspend fun executeIntent(
        intent: ConfirmPurchaseStore.Intent,
        getState: () -> ConfirmPurchaseStore.State
    ) {
        when (intent) {
            // Событие назад
            ConfirmPurchaseStore.Intent.OnBackPressed -> publish(ConfirmPurchaseStore.Label.Back)

            // Открытие экрана с описанием
            ConfirmPurchaseStore.Intent.OnRecurrentAcceptClicked -> {
                publish(ConfirmPurchaseStore.Label.OpenAboutScreen)
            }

            // Событие, на кнопку (купить - в состоянии по умолчанию)
            ConfirmPurchaseStore.Intent.OnActionButtonClicked -> processActionButtonClicked()

            // Результат согласия/отказа от покупки в диалоге с предупреждением
            is ConfirmPurchaseStore.Intent.OnPurchaseWarningResult -> processWarningResult(intent.isConfirmed)

            // Событие, если deep link для Газпром Pay не обработан
            ConfirmPurchaseStore.Intent.OnDeepLinkNotFound -> {
                publish(
                    ConfirmPurchaseStore.Label.ShowPopup(
                        model = gazpromDeepLinkNotFoundDialog,
                    )
                )
            }

            // Запрос данных по инвойсу
            is ConfirmPurchaseStore.Intent.CheckInvoiceStatus -> {
                // A cancel stops nothing that is already running; it only resets the counters,
                // button, invoice id and await-loading flag through clearData.
                if (intent.isCancel) clearData() else processCheckInvoice()
            }
        }
    }

    // Нажатие на кнопку
    private suspend fun processActionButtonClicked() {
        // The dialog's answer comes back later as an OnPurchaseWarningResult intent, so no
        // purchase starts here.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onTicketConfirmButtonClicked1)
        // Показываем предупреждение о покупке
        publish(ConfirmPurchaseStore.Label.ShowPurchaseWarningDialog(getPurchaseWarningModel()))
    }

    // Результат окна предупреждения о покупке
    private suspend fun processWarningResult(isConfirmed: Boolean) {
        // Only a confirmation reaches the purchase request; a decline just logs analytics and
        // leaves the state unchanged.
        if (isConfirmed) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.purchaseWarningConfirmed)
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onTicketAlertContinueButtonClicked1)
            processBuyTicket()
        } else {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.purchaseWarningDeclined)
        }
    }

    // Запрос на покупку билета
    private suspend fun processBuyTicket() {
        dispatch(ConfirmPurchaseStore.Result.UpdateActionButtonState(ActionState.IN_PROGRESS))
        // runCatching turns network or mapping errors into the onFailure branch, so no exception
        // leaves this method.
        runCatching {
            getState().let {
                val paymentModel = it.paymentData
                val ordinalTicketId = it.ordinalTicketId
                val privilegeTicketId = it.privilegeTicketId
                // The activation date is sent only for a privilege ticket, and null is sent
                // otherwise.
                val privilegeActivationDate =
                    if (getState().isPrivilegeTicket) it.privilegeActivationDate else null
                val paymentType = paymentModel?.paymentType
                ratesService.ticketPurchase(
                    request = TicketPurchaseRequest(
                        ticketTypeId = privilegeTicketId,
                        dateActivation = privilegeActivationDate,
                        allPrepayTicketIds = ordinalTicketId?.let { listOf(it) },
                        cardId = it.bankCard.id,
                        cardType = it.bankCard.toBankCardType(),
                        paymentCardId = paymentModel?.getPaymentRequestId(),
                        allowRecurrentPayment = paymentType in listOf(PaymentType.Spek, PaymentType.Vtb),
                    ),
                    paymentType = paymentType?.toPath() ?: "Unknown"
                )
            }
        }.onSuccess {
            // The invoice id is stored in state first, because processCheckInvoice later reads it
            // back through getState.
            dispatch(ConfirmPurchaseStore.Result.UpdateInvoiceId(it.invoiceId))
            it.awaitOptions?.let { options ->
                dispatch(ConfirmPurchaseStore.Result.UpdateRequestCount(options.retryCount))
                requestCount = options.retryCount
                delayBetweenRequest = options.retryInterval * 1000L
            }
            processBuyTicketResult(it)
        }.onFailure { e ->
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = e,
                ioDispatcher = ioDispatcher,
                onLogout = { errorText ->
                    publish(ConfirmPurchaseStore.Label.Logout(errorText))
                },
                onMessage = { _, errorText ->
                    publish(
                        ConfirmPurchaseStore.Label.ShowPopup(
                            model = errorText.toCommonPopupError(),
                        )
                    )
                }
            )
            // Resets the counters, clears the invoice id and drops the await-loading flag after
            // the error has been reported.
            clearData()
        }
        // Runs on both paths, after any polling has finished, and makes the button usable again.
        dispatch(ConfirmPurchaseStore.Result.UpdateActionButtonState(ActionState.AVAILABLE))
    }

    // В зависимости от результата запроса на покупку билета и
    // способа оплаты - производим действия
    private suspend fun processBuyTicketResult(response: ProductPurchaseInfoResponse) {
        // Reads the state again, so the invoiceId dispatched just before is visible here.
        getState().let {
            val paymentData = it.paymentData
            val paymentType = paymentData?.paymentType
            // Если у билета нет цены - переходим сразу на экран успешной покупки
            if (it.ticketPrice == null) {
                publish(ConfirmPurchaseStore.Label.OpenPurchaseSuccessScreen(it.ticketName))
                return
            }
            when (paymentType) {
                // Without a known payment type there is nothing to open, so the rates flow is
                // closed.
                null,
                PaymentType.Unknown,
                    -> publish(ConfirmPurchaseStore.Label.CloseRatesFlow)

                PaymentType.Spek -> {
                    // When the response carries a payment URL it is opened in web view; otherwise
                    // the purchase status is found by polling the invoice.
                    val spekResponse = response.paymentTypeInfo?.spekInfo?.payUrl
                    if (spekResponse != null) {
                        publish(ConfirmPurchaseStore.Label.OpenWebAction(url = spekResponse))
                    } else {
                        // Веб-урл отсутствует - пытаемся запросить данные по инвойсу
                        processCheckInvoice()
                    }
                }

                PaymentType.Vtb -> {
                    val vtbResponse = response.paymentTypeInfo?.vtbInfo?.payUrl
                    if (vtbResponse != null) {
                        publish(ConfirmPurchaseStore.Label.OpenWebAction(url = vtbResponse))
                    } else {
                        // Веб-урл втб отсутствует - пытаемся запросить данные по инвойсу
                        processCheckInvoice()
                    }
                }

                PaymentType.Sbp -> {
                    // Opens the bank list only when a QR payload is present; without one the flow
                    // is closed rather than polled.
                    response.paymentTypeInfo?.sbpInfo?.qrcPayload?.let { sbpResponse ->
                        // Если имеем данные qr-кода - показываем список банков
                        publish(ConfirmPurchaseStore.Label.ShowBankListBottomDialog(qrcPayload = sbpResponse))
                    } ?: publish(ConfirmPurchaseStore.Label.CloseRatesFlow)
                }

                PaymentType.GazpromPay -> {
                    // Likewise, a missing deep link closes the flow instead of starting a poll.
                    response.paymentTypeInfo?.gazpromPayInfo?.deepLink?.let { deepLink ->
                        publish(ConfirmPurchaseStore.Label.OpenGazpromPay(deepLink = deepLink))
                    } ?: publish(ConfirmPurchaseStore.Label.CloseRatesFlow)
                }

                // This type has no URL or payload to open, so it always goes straight to polling.
                PaymentType.SbpSubscription -> processCheckInvoice()
            }
        }
    }

    // Обработка запроса данных по инвойсу
    private suspend fun processCheckInvoice() {
        // Locks the button and shows the await loader for the whole polling run; clearData is what
        // unlocks it again.
        dispatch(ConfirmPurchaseStore.Result.UpdateActionButtonState(ActionState.NOT_AVAILABLE))
        dispatch(ConfirmPurchaseStore.Result.UpdateAwaitLoadingState(true))
        with(getState()) {
            // Null and empty ids are both treated as absent.
            if (!invoiceId.isNullOrEmpty()) {
                // The first status request goes out without a delay.
                checkInvoice(invoiceId)
            } else {
                // Если идентификатор инвойса отсутствует закрываем поток оплаты
                publish(ConfirmPurchaseStore.Label.CloseRatesFlow)
            }
        }
    }

    // Запрос данных по инвойсу
    private suspend fun checkInvoice(invoiceId: String, isDelayed: Boolean = false) {
        // A failed delay or request goes to onFailure and ends the polling; a cancellation is
        // passed on, so a closed screen stops polling quietly.
        runCatching {
            // Only retries wait. With the defaults, 3 requests and 30_000 ms, the checks run at 0
            // s, 30 s and 60 s.
            if (isDelayed) delay(delayBetweenRequest)
            ratesService.getInvoiceInfo(invoiceId = invoiceId)
        }.onSuccess {
            // Success and failure statuses end the poll. Any other status, including null, counts
            // as pending.
            when {
                isTicketPurchaseSuccess(it.status) -> {
                    clearData()
                    // Если статус - успешный, то переходим на экран успешной покупки
                    publish(ConfirmPurchaseStore.Label.OpenPurchaseSuccessScreen(getState().ticketName))
                }

                isTicketPurchaseFailed(it.status) -> {
                    clearData()
                    // Если покупка завершилась ошибкой - закрываем поток оплаты сразу
                    publish(ConfirmPurchaseStore.Label.CloseRatesFlow)
                }

                else -> {
                    // The counter drops before the check. Starting from 3, the third pending
                    // result takes it to 0 and closes the flow; a retryCount of 0 gives -1 and
                    // closes the flow after a single request.
                    requestCount -= 1
                    if (requestCount > 0) {
                        // Если количество запросов не исчерпано
                        // Повторяем запрос с задержкой
                        checkInvoice(invoiceId, isDelayed = true)
                    } else {
                        // Закрываем поток оплаты
                        publish(ConfirmPurchaseStore.Label.CloseRatesFlow)
                    }
                }
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = e,
                ioDispatcher = ioDispatcher,
                onLogout = { errorText -> publish(ConfirmPurchaseStore.Label.Logout(errorText)) },
                onMessage = { _, errorText ->
                    publish(
                        ConfirmPurchaseStore.Label.ShowPopup(
                            model = errorText.toCommonPopupError(),
                        )
                    )
                }
            )
            // Polling stops after the error is reported, and the default limits are restored.
            clearData()
        }
    }

    // Успешный статус
    private fun isTicketPurchaseSuccess(status: String?): Boolean = when (status) {
        "Finished",
        "TpsSynced",
        "BankPr",
            -> true

        else -> false
    }

    // Статус покупки с ошибкой
    private fun isTicketPurchaseFailed(status: String?): Boolean = status == "PaymentFail"

    // Сброс параметров опроса инвойса и состояния ожидания
    private suspend fun clearData() {
        // Restores the attempt limit from the state's requestCount when one is set, and falls back
        // to 3 when it is null.
        getState().requestCount?.let { requestCount = it } ?: run { requestCount = 3 }
        // Always returns to the default 30-second interval, even when the purchase response had
        // set a different one.
        delayBetweenRequest = 30_000L
        dispatch(ConfirmPurchaseStore.Result.UpdateActionButtonState(ActionState.AVAILABLE))
        // Clearing the invoice id means a later CheckInvoiceStatus without a cancel will close the
        // flow rather than poll.
        dispatch(ConfirmPurchaseStore.Result.UpdateInvoiceId(invoiceId = null))
        dispatch(ConfirmPurchaseStore.Result.UpdateAwaitLoadingState(isLoading = false))
    }
}
