/*
 * Drives a screen that lists a card's debts, lets the user pay one of them, and then polls until
 * the invoice for that payment settles. Intents and the initial action are routed to private
 * handlers, which change state only by dispatching Results and reach the UI only by publishing
 * Labels. Paying creates an invoice whose id is kept in state; it is then either opened as a web
 * action or polled through checkInvoiceStatus, and each settled or exhausted poll ends in a full
 * reload of the debt list. The two mutable fields hold the polling budget and delay, which the
 * server response can override and every reload resets.
 */
package ru.renremex.gorodpay.stoplist.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.basestoplist.data.InvoiceResponse
import ru.renremex.gorodpay.basestoplist.data.toStatePopupScreenModel
import ru.renremex.gorodpay.basestoplist.domain.AuthPayStatus
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toPath
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.toAvailableActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository
import ru.renremex.gorodpay.paymentcards.domain.getPaymentRequestId
import ru.renremex.gorodpay.stoplist.data.AnalyticsEvents
import ru.renremex.gorodpay.stoplist.data.DebtResponse
import ru.renremex.gorodpay.stoplist.data.InvoiceStatusResponse
import ru.renremex.gorodpay.stoplist.data.StopListService
import ru.renremex.gorodpay.stoplist.data.toAuthPayStatus
import ru.renremex.gorodpay.stoplist.data.toFlowModel
import ru.renremex.gorodpay.stoplist.domain.dto.PayStatus

/**
 * Each network call runs on ioDispatcher inside runCatching, and every failure goes to processFail
 * with a callback that shows a generic error popup and one that retries; AuthenticationException
 * is the only failure not reported to analytics.
 */
internal class StopListExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val analyticsManager: AnalyticsManager,
    private val service: StopListService,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val initialModel: StopListScreenModel
) : SuspendDelegationExecutor<StopListStore.Intent, StopListStore.Action, StopListStore.State, StopListStore.Result, StopListStore.Label>(
    dispatchersProvider
) {

    /**
     * Polls left for the current invoice, counted down by checkInvoiceStatus. processRefresh and
     * processReLoad reset it from state, falling back to 3.
     */
    private var requestCount: Int = 3
    /**
     * Wait in milliseconds before each repeated status poll. It starts at 30000 and is replaced by
     * awaitOptions.retryInterval * 1000, so an interval of 5 becomes 5000.
     */
    private var delayBetweenRequest: Long = 30000L


    /**
     * The first load sets IS_LOADING, fetches the last-used payment data before the debts, and
     * then sets LOADED. LOADED is dispatched even when loadDebts failed or published Back.
     */
    override suspend fun executeAction(
        action: StopListStore.Action,
        getState: () -> StopListStore.State
    ) {
        when (action) {
            is StopListStore.Action.LoadDebtInfo -> {
                dispatch(StopListStore.Result.UpdateLoadingState(LceState.IS_LOADING))
                loadLastPaymentData()
                loadDebts()
                dispatch(StopListStore.Result.UpdateLoadingState(LceState.LOADED))
            }
        }
    }

    /**
     * Only the Spek payment type is requested, for the card id held in state. The result, which
     * may be null, is stored as is.
     */
    private suspend fun loadLastPaymentData() {
        val lastPaymentData =
            paymentMethodsRepository.getLastPaymentTypeInfo(
                availablePaymentTypes = listOf(PaymentType.Spek),
                defaultPaymentType = PaymentType.Spek,
                cardId = getState().cardId
            )
        dispatch(StopListStore.Result.UpdatePaymentData(lastPaymentData))
    }

    /**
     * Fetches debts for initialModel.cardId, not for the card id in state. isForRefresh only adds
     * a scroll-to-top label and is passed on to the retry.
     */
    private suspend fun loadDebts(isForRefresh: Boolean = false) {
        runCatching {
            withContext(ioDispatcher) { service.getDebts(initialModel.cardId) }
        }.onSuccess { result: List<DebtResponse> ->
            val debts = result.map { it.toFlowModel() }

            // An empty list closes the screen. Because onSuccess is inline, this return leaves
            // loadDebts, so no debt or action state is dispatched.
            if (debts.isEmpty()) {
                publish(StopListStore.Label.Back)
                return
            }

            // The first debt that is not IN_PROCESS is preselected. If every debt is IN_PROCESS,
            // the selection is null and the pay action becomes unavailable.
            val selectedDebt = debts.find { it.status != PayStatus.IN_PROCESS }
            val selectedDebtId = selectedDebt?.ticketId
            dispatch(
                StopListStore.Result.UpdateDebtInfo(
                    debts,
                    selectedDebtId
                )
            )

            val isActionAvailable = !(debts.isEmpty() || selectedDebtId == null)
            dispatch(StopListStore.Result.UpdateActionState(isActionAvailable.toAvailableActionState()))

            if (isForRefresh) {
                publish(StopListStore.Label.ScrollToBegin)
            }
        }.onFailure { throwable ->
            if (throwable !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onStopListFail1)
            }
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = throwable,
                ioDispatcher = ioDispatcher,
                onLogout = loadDebtsLogout(),
                onMessage = loadDebtsPopup()
            )
        }
    }

    /**
     * Maps each UI intent to a label, a direct state update, or a handler below. Only payment and
     * refresh intents reach the network.
     */
    override suspend fun executeIntent(
        intent: StopListStore.Intent,
        getState: () -> StopListStore.State
    ) {
        when (intent) {
            is StopListStore.Intent.OnBackPressed -> {
                publish(StopListStore.Label.Back)
            }

            is StopListStore.Intent.OnRefresh -> {
                processRefresh()
            }

            is StopListStore.Intent.OnSuccessPayDebtDialogClosed -> {
                processPayDebtDialogClosed(intent.backToDashboard)
            }

            is StopListStore.Intent.OnExpandClicked -> {
                dispatch(StopListStore.Result.UpdateExpandState(intent.isExpanded))
            }

            is StopListStore.Intent.OnPaymentCardChoseButtonClick -> {
                publish(
                    StopListStore.Label.OpenChoosePaymentCardDialog(
                        currentPaymentId = getState().paymentData?.paymentCardId,
                    )
                )
            }

            is StopListStore.Intent.OnPaymentCardSelected -> {
                dispatch(StopListStore.Result.UpdatePaymentData(paymentData = intent.paymentData))
            }

            is StopListStore.Intent.OnStopListPayClicked -> {
                processOnStopListPayClicked()
            }

            is StopListStore.Intent.OnRecurrentAcceptClicked -> {
                publish(label = StopListStore.Label.OpenAboutScreen)
            }

            is StopListStore.Intent.OnDebtClicked -> {
                processDebtClicked(unitId = intent.id, status = intent.status)
            }

            is StopListStore.Intent.OnPayedStopListResult -> {
                // A cancelled payment page only reloads the list. Any other outcome polls the
                // invoice stored when the payment was started.
                when {
                    intent.isCancel -> {
                        processRefresh()
                    }
                    else -> {
                        processCheckInvoiceStatus()
                    }
                }
            }
        }
    }

    /**
     * The dialog-shown event is sent with the customer id whichever way the dialog was closed.
     */
    private suspend fun processPayDebtDialogClosed(backToDashboard: Boolean) {
        analyticsManager.sendAnalyticEvent(
            AnalyticsEvents.OnSuccessPaymentDialogWasShown1(appStateSource.customerId)
        )
        if (backToDashboard) {
            publish(StopListStore.Label.BackWithSuccess)
        } else {
            processRefresh()
        }
    }

    /**
     * Clears the stored invoice so that a later status check cannot reuse it. Unlike
     * processReLoad, it shows the pull-to-refresh indicator instead of full loading.
     */
    private suspend fun processRefresh() {
        requestCount = getState().requestCount ?: 3
        dispatch(StopListStore.Result.UpdateInvoiceBySelectedDebt(null))
        dispatch(StopListStore.Result.UpdateLoadingState(LceState.IS_REFRESHING))
        loadDebts(isForRefresh = true)
        dispatch(StopListStore.Result.UpdateLoadingState(LceState.LOADED))
    }

    /**
     * Same as processRefresh except for the IS_LOADING state. Every path that ends polling uses
     * it.
     */
    private suspend fun processReLoad() {
        requestCount = getState().requestCount ?: 3
        dispatch(StopListStore.Result.UpdateInvoiceBySelectedDebt(null))
        dispatch(StopListStore.Result.UpdateLoadingState(LceState.IS_LOADING))
        loadDebts(isForRefresh = true)
        dispatch(StopListStore.Result.UpdateLoadingState(LceState.LOADED))
    }

    /**
     * The stored invoice is cleared before the status check, so even a click on an IN_PROCESS debt
     * drops it without changing the selection.
     */
    private suspend fun processDebtClicked(unitId: Long, status: PayStatus) {
        dispatch(StopListStore.Result.UpdateInvoiceBySelectedDebt(null))
        if (status == PayStatus.IN_PROCESS) return

        // The action is enabled whenever any debts exist, independent of the clicked debt.
        val isActionAvailable = getState().debts.isNotEmpty()
        dispatch(StopListStore.Result.UpdateActionState(isActionAvailable.toAvailableActionState()))
        dispatch(StopListStore.Result.UpdateSelectedUnit(unitId))
    }

    private suspend fun processOnStopListPayClicked() {
        // A missing selection, or a selected id that is no longer in the list, makes the click a
        // silent no-op.
        val selectedDebtId = getState().selectedDebtId ?: return
        val selectedDebt = getState().debts.find { it.ticketId == selectedDebtId} ?: return
        val cardId = getState().cardId

        val paymentData: PaymentData? = getState().paymentData

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPayDebtClicked(selectedDebt))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onDebtsSelectedAndContinueButtonClicked1)

        // Without payment data the user is first sent to pick a card. Payment then starts only on
        // a later pay click.
        when(paymentData) {
            // нет данных об оплате
            null -> publish(
                StopListStore.Label.OpenChoosePaymentCardDialog(
                    currentPaymentId = getState().paymentData?.paymentCardId,
                )
            )
            // есть данные, проводим платеж
            else -> {
                dispatch(StopListStore.Result.UpdateActionState(ActionState.IN_PROGRESS))
                processDebtStopListPay(selectedDebtId, cardId, paymentData)
                // This runs only after processDebtStopListPay returns, which can include the whole
                // polling loop and the reload.
                dispatch(StopListStore.Result.UpdateActionState((getState().selectedDebtId != null).toAvailableActionState()))
            }
        }
    }

    /**
     * Requests an invoice for the debt. The response either ends in a popup, in an external web
     * page, or in immediate polling.
     */
    private suspend fun processDebtStopListPay(debtId: Long, cardId: String, paymentData: PaymentData) {
        runCatching {
            withContext(ioDispatcher) {
                val paymentCardId = paymentData.getPaymentRequestId()
                val paymentType = paymentData.paymentType.toPath()
                // The flag is true only for the two payment types listed here.
                val isSFTExist = paymentData.paymentType in listOf(PaymentType.Vtb, PaymentType.Spek)
                service.getAuthDebtPayInvoice(
                    ticketId = debtId,
                    cardId = cardId,
                    paymentCardId = paymentCardId,
                    paymentType = paymentType,
                    allowRecurrentPayment = isSFTExist
                )
            }
        }.onSuccess { response: InvoiceResponse ->

            val stateScreenModel = response.payStatus.toStatePopupScreenModel()
            // A non-null popup model means the pay status is already final enough to report, so no
            // invoice is kept for polling.
            if (stateScreenModel != null) {
                dispatch(StopListStore.Result.UpdateInvoiceBySelectedDebt(null))
                // отображаем попап
                publish(StopListStore.Label.ShowPopup(stateScreenModel))
            } else {
                // The invoice id must be in state before processCheckInvoiceStatus runs, because
                // that method reads it from state.
                dispatch(StopListStore.Result.UpdateInvoiceBySelectedDebt(response.invoiceId))

                // Server-provided await options replace both the polling budget and the delay for
                // this invoice. They stay in effect until the next refresh or reload resets the
                // count.
                response.awaitOptions?.let {
                    dispatch(StopListStore.Result.UpdateRequestCount(it.retryCount))
                    requestCount = it.retryCount
                    delayBetweenRequest = it.retryInterval * 1000L
                }

                // When a web URL is present, polling is not started here; it is left to a later
                // OnPayedStopListResult intent.
                val url = response.paymentTypeInfo?.spekInfo?.url
                if (url != null) {
                    publish(StopListStore.Label.OpenWebAction(url = url))
                } else {
                    processCheckInvoiceStatus()
                }
            }

        }.onFailure { throwable ->
            if (throwable !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onStopListFail1)
            }
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = throwable,
                ioDispatcher = ioDispatcher,
                onLogout = processDebtStopListPayLogout(),
                onMessage = processDebtStopListPayPopup()
            )

        }
    }

    /**
     * The loading-payment empty state is shown before the invoice check. With no stored invoice
     * the screen is closed instead.
     */
    private suspend fun processCheckInvoiceStatus() {
        dispatch(StopListStore.Result.UpdateEmptyState(loadingPaymentDebt))

        val invoiceId = getState().invoiceBySelectedDebt
        if (invoiceId == null) {
            // возвращаемся назад
            publish(StopListStore.Label.Back)
            return
        }
        checkInvoiceStatus(invoiceId)
    }

    /**
     * Polls recursively. The first check runs at once, and each pending result uses one unit of
     * requestCount. With a count of 3: pending leaves 2 and waits, pending leaves 1 and waits,
     * pending leaves 0 and reloads, so there are three requests and two waits.
     */
    private suspend fun checkInvoiceStatus(
        invoiceId: String,
        isDelayed: Boolean = false,
    ) {
        runCatching {
            // The wait runs inside runCatching; the failure branch below passes a cancellation on
            // and handles anything else the delay or the request throws.
            if (isDelayed) delay(delayBetweenRequest)
            withContext(ioDispatcher) {
                service.getInvoiceInfo(invoiceId = invoiceId)
            }
        }.onSuccess { response: InvoiceStatusResponse? ->
            val status = response?.toAuthPayStatus()

            when (status) {
                AuthPayStatus.SUCCESS -> {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.onInvoiceCallback1)
                    // processSuccess gets the state from before the reload, so the popup amounts
                    // come from the list the user paid from.
                    processSuccess(getState())
                    processReLoad()
                }

                AuthPayStatus.FAIL -> {
                    publish(StopListStore.Label.ShowPopup(errorSolvencyCheck))
                    processReLoad()
                }

                else -> {
                    // Any status other than SUCCESS or FAIL counts as still pending.
                    requestCount -= 1
                    when {
                        requestCount > 0 -> checkInvoiceStatus(invoiceId, true)
                        else -> processReLoad()
                    }
                }
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            if (throwable !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onInvoiceCallbackError1)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onStopListFail1)
            }
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = throwable,
                ioDispatcher = ioDispatcher,
                onLogout = checkInvoiceStatusLogout(),
                onMessage = checkInvoiceStatusPopup()
            )

            // обновить страницу со списком задолженностей
            processReLoad()
        }
    }

    /**
     * Shows the success popup. With more than one debt it also shows the amount still owed; if no
     * selected id exists or it matches no debt, nothing is shown.
     */
    private suspend fun processSuccess(state: StopListStore.State) {
        val debts = state.debts
        val selectedDebtId = state.selectedDebtId ?: return
        // Only READY_TO_PAY debts make up the remaining total.
        val inProcessedDebts = debts.filter { it.status == PayStatus.READY_TO_PAY }
        val selectedDebtCost = debts.find { it.ticketId == selectedDebtId }?.cost
                ?: return
        when {
            debts.size > 1 -> {
                // The READY_TO_PAY costs are added up and the paid cost is taken away. For
                // example, costs 100 and 250 with 100 paid leave 150. With no READY_TO_PAY debt
                // the sum is null and the rest amount becomes an empty string.
                val sum: Amount? = inProcessedDebts
                    .map { it.cost }
                    .reduceOrNull { acc, value -> acc + value }

                val restDebtsAmount: Amount? = sum?.minus(selectedDebtCost)

                publish(
                    StopListStore.Label.ShowPopup(
                        getSuccessPaymentDebtWithContinue(
                            debt = selectedDebtCost.spacedCurrencyValueString,
                            remainderDebt = restDebtsAmount?.spacedCurrencyValueString.orEmpty(),
                        )
                    )
                )
            }
            else -> publish(StopListStore.Label.ShowPopup(getSuccessPaymentDebt(selectedDebtCost.spacedCurrencyValueString)))
        }
    }
}
