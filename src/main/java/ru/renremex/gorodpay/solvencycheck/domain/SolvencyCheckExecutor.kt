/*
 * Runs the solvency check screen's logic by turning store actions and user intents into state
 * results and one-off labels. Loading fetches the card's ticket units and preselects the first one
 * not already waiting for sync. Confirming asks the service for an invoice for that ticket, then
 * either opens a web page or polls the invoice status until it settles or the attempts run out.
 * Every finished check ends by reloading the list. The mutable `requestCount` and
 * `delayBetweenRequest` are shared between the invoice request and the polling loop, so the
 * invoice request must set them before polling starts.
 */
package ru.renremex.gorodpay.solvencycheck.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.basestoplist.data.toStatePopupScreenModel
import ru.renremex.gorodpay.basestoplist.domain.SolvencyCheckStatus
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.toAvailableActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.solvencycheck.data.AnalyticsEvents
import ru.renremex.gorodpay.solvencycheck.data.SolvencyCheckService
import ru.renremex.gorodpay.solvencycheck.data.toFlowModel
import ru.renremex.gorodpay.solvencycheck.data.toSolvencyCheckStatus
import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyCheckStatus
import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyUnit

internal class SolvencyCheckExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val service: SolvencyCheckService,
    private val analyticsManager: AnalyticsManager,
    private val initialModel: SolvencyCheckScreenModel
) : SuspendDelegationExecutor<SolvencyCheckStore.Intent, SolvencyCheckStore.Action, SolvencyCheckStore.State, SolvencyCheckStore.Result, SolvencyCheckStore.Label>(
    dispatchersProvider = dispatchersProvider
) {

    // Invoice status polling: attempts left and pause between attempts in milliseconds
    private var requestCount = 3
    /**
     * 30000 ms is 30 seconds. An invoice response with await options overwrites both fields, and
     * `processRefresh` and `processReLoad` reset `requestCount` from state.
     */
    private var delayBetweenRequest = 30000L

    override suspend fun executeAction(
        action: SolvencyCheckStore.Action,
        getState: () -> SolvencyCheckStore.State
    ) {
        when (action) {
            is SolvencyCheckStore.Action.LoadSolvencyCheckInfo -> {
                // The loading state brackets the whole fetch. Because the fetch's failures are
                // handled inside `loadTicketSolvencyUnits`, LOADED is dispatched afterwards even
                // when the fetch fails or finds no units.
                dispatch(SolvencyCheckStore.Result.UpdateLoadingState(LceState.IS_LOADING))
                loadTicketSolvencyUnits()
                dispatch(SolvencyCheckStore.Result.UpdateLoadingState(LceState.LOADED))
            }
        }
    }

    override suspend fun executeIntent(
        intent: SolvencyCheckStore.Intent,
        getState: () -> SolvencyCheckStore.State
    ) {
        when (intent) {
            is SolvencyCheckStore.Intent.OnBackPressed -> publish(SolvencyCheckStore.Label.Back)
            is SolvencyCheckStore.Intent.OnRefresh -> processRefresh()
            is SolvencyCheckStore.Intent.OnExpandClicked -> dispatch(
                SolvencyCheckStore.Result.UpdateExpandedState(
                    intent.isExpanded
                )
            )

            is SolvencyCheckStore.Intent.OnTicketSolvencyUnitClicked -> processTicketClicked(
                id = intent.id,
                status = intent.status
            )

            is SolvencyCheckStore.Intent.OnSolvencyCheckClicked -> processOnSolvencyCheckClicked()
            is SolvencyCheckStore.Intent.OnRecurrentAcceptClicked -> publish(SolvencyCheckStore.Label.OpenAboutScreen)
            is SolvencyCheckStore.Intent.OnCheckSolvencyResult -> if (intent.isCancel) {
                // A cancelled external check only refreshes the list. Any other result resumes
                // polling of the invoice already stored in state.
                processRefresh()
            } else {
                processCheckInvoiceStatus()
            }

            is SolvencyCheckStore.Intent.OnSuccessSolvencyCheckDialogClosed -> processSuccessSolvencyCheckDialogClosed()
            else -> Unit
        }
    }

    private suspend fun processRefresh() {
        // Restores the attempt budget from state. That is the last `retryCount` from the server,
        // or 3 if none has been received, so the next check starts with a full budget.
        requestCount = getState().requestCount ?: 3
        // Clears the stored invoice so a later status check cannot poll an invoice from an earlier
        // selection.
        dispatch(SolvencyCheckStore.Result.UpdateInvoiceBySelectedTicket(null))
        dispatch(SolvencyCheckStore.Result.UpdateLoadingState(LceState.IS_REFRESHING))
        loadTicketSolvencyUnits(isForRefresh = true)
        dispatch(SolvencyCheckStore.Result.UpdateLoadingState(LceState.LOADED))
    }

    /**
     * Same as `processRefresh` except it shows IS_LOADING instead of IS_REFRESHING. It is used
     * after a check has finished rather than on a pull to refresh.
     */
    private suspend fun processReLoad() {
        requestCount = getState().requestCount ?: 3
        dispatch(SolvencyCheckStore.Result.UpdateInvoiceBySelectedTicket(null))
        dispatch(SolvencyCheckStore.Result.UpdateLoadingState(LceState.IS_LOADING))
        loadTicketSolvencyUnits(isForRefresh = true)
        dispatch(SolvencyCheckStore.Result.UpdateLoadingState(LceState.LOADED))
    }

    /**
     * On success it publishes the units, the preselected ticket and the confirm button state. On
     * failure, analytics and `processFail` handle the error.
     */
    private suspend fun loadTicketSolvencyUnits(isForRefresh: Boolean = false) {
        runCatching {
            withContext(ioDispatcher) {
                service.getTicketSolvencyUnits(initialModel.cardId)
            }
        }.onSuccess { units ->
            val solvencyUnits = units.map { it.toFlowModel() }
            if (solvencyUnits.isEmpty()) {
                dispatch(
                    SolvencyCheckStore.Result.UpdateEmptyState(
                        emptyStateAggregationsForCheck
                    )
                )
                // Returns from the whole function, since `onSuccess` is inline. Units, selection
                // and action state are then left unchanged, and no scroll label is sent.
                return
            }
            // Tickets with status SUCCESS_WAIT_SYNC cannot be chosen again. For statuses
            // [SUCCESS_WAIT_SYNC, X, Y], the ticket with status X is preselected. If every unit
            // has that status, nothing is selected and the action becomes unavailable.
            val firstUnsetTicket = solvencyUnits.firstOrNull { it.status != TicketSolvencyCheckStatus.SUCCESS_WAIT_SYNC }
            dispatch(
                SolvencyCheckStore.Result.UpdateTicketSolvencyUnits(
                    units = solvencyUnits,
                    selectedTicketId = firstUnsetTicket?.ticketId
                )
            )
            dispatch(
                SolvencyCheckStore.Result.UpdateActionState(
                    (solvencyUnits.isNotEmpty() && firstUnsetTicket != null)
                        .toAvailableActionState()
                )
            )
            // Only reloads that replace an existing list scroll back to the top, not the first
            // load.
            if (isForRefresh) publish(SolvencyCheckStore.Label.ScrollToBegin)
        }.onFailure { throwable ->
            if (throwable !is AuthenticationException) {
                // Authentication errors skip the failure analytics event but still go through
                // `processFail`.
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onCheckSolvencyFail)
            }
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = throwable,
                ioDispatcher = ioDispatcher,
                onLogout = { loadTicketSolvencyUnitsLogout(it) },
                onMessage = { error, message -> loadTicketSolvencyUnitsError(error, message) }
            )
        }
    }

    /**
     * Clicking any ticket drops the invoice of the previous selection.
     */
    private suspend fun processTicketClicked(id: Long, status: TicketSolvencyCheckStatus) {
        dispatch(
            SolvencyCheckStore.Result.UpdateInvoiceBySelectedTicket(
                null
            )
        )
        if (status == TicketSolvencyCheckStatus.SUCCESS_WAIT_SYNC) {
            // A ticket already waiting for sync can't be selected. Returning here keeps both the
            // previous selection and the current action state.
            return
        } else {
            dispatch(
                SolvencyCheckStore.Result.UpdateActionState(
                    getState().solvencyUnits.isNotEmpty().toAvailableActionState()
                )
            )
        }
        dispatch(SolvencyCheckStore.Result.UpdateSelectedUnit(selectedTicketId = id))
    }

    private suspend fun processOnSolvencyCheckClicked() {
        // Without a selection, or when the selected id no longer matches a loaded unit, the click
        // is ignored with no feedback.
        val selectedTicketId = getState().selectedTicketId ?: return
        val selectedTicket = getState().solvencyUnits.find {
            it.ticketId == selectedTicketId
        } ?: return
        val cardId = getState().cardId
        sendAnalyticsEvent(selectedTicket)
        // The button stays IN_PROGRESS for the invoice request and, when no web page is opened,
        // for the whole polling loop, including its delays.
        dispatch(SolvencyCheckStore.Result.UpdateActionState(ActionState.IN_PROGRESS))
        processTicketSolvencyCheck(selectedTicketId, cardId)
        dispatch(SolvencyCheckStore.Result.UpdateActionState(ActionState.AVAILABLE))
    }

    /**
     * Sends two events in a row. The second carries the ticket's cost, count and trip date, plus
     * the masked card number from current state.
     */
    private fun sendAnalyticsEvent(selectedTicket: TicketSolvencyUnit) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onDebtsSelectedAndContinueButtonClicked)
        analyticsManager.sendAnalyticEvent(
            AnalyticsEvents.OnCheckSolvencyConfirm(
                amount = selectedTicket.cost,
                numOfRides = selectedTicket.ticketCount,
                cardNumber = getState().maskedCardNumber,
                rideDate = selectedTicket.tripDate
            )
        )
    }

    /**
     * The invoice for a ticket is requested with `onlyNew = true`.
     */
    private suspend fun processTicketSolvencyCheck(ticketId: Long, cardId: String) {
        runCatching {
            withContext(ioDispatcher) {
                service.getSolvencyCheckInvoice(
                    ticketNumber = ticketId,
                    cardId = cardId,
                    allowRecurrentPayment = true
                )
            }
        }.onSuccess {
            val statusPopup = it.payStatus.toStatePopupScreenModel()
            // A pay status that maps to a popup model ends the flow here. The popup is shown, no
            // invoice is kept, and no polling starts.
            if (statusPopup != null) {
                dispatch(
                    SolvencyCheckStore.Result.UpdateInvoiceBySelectedTicket(
                        null
                    )
                )
                publish(SolvencyCheckStore.Label.ShowPopup(statusPopup))
                return
            }
            // The invoice id must be in state before `processCheckInvoiceStatus` runs, because
            // that method reads it back from state.
            dispatch(SolvencyCheckStore.Result.UpdateInvoiceBySelectedTicket(it.invoiceId))
            it.awaitOptions?.let { awaitOptions ->
                dispatch(SolvencyCheckStore.Result.UpdateRequestCount(awaitOptions.retryCount))
                // The retry count goes both into state, so later reloads restore it, and into the
                // local counter used by the current polling loop.
                requestCount = awaitOptions.retryCount
                // retryInterval is given in seconds
                delayBetweenRequest = awaitOptions.retryInterval * 1000L
            }
            val url = it.paymentTypeInfo?.spekInfo?.url
            // Without a URL, status polling starts at once. With one, the web page is opened, and
            // the outcome comes back later as `OnCheckSolvencyResult`.
            if (url == null) {
                processCheckInvoiceStatus()
            } else {
                publish(SolvencyCheckStore.Label.OpenWebAction(url = url))
            }
        }.onFailure { throwable ->
            if (throwable !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onCheckSolvencyFail)
            }
            // On an error the user cancels, the list area is replaced by the check empty state,
            // using the `stateType` passed to `onCancel`.
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = throwable,
                ioDispatcher = ioDispatcher,
                onLogout = { processTicketSolvencyCheckLogout(it) },
                onMessage = { error, message -> processTicketSolvencyCheckError(error, message) }
            )
        }
    }

    private suspend fun processCheckInvoiceStatus() {
        // Shows the check-in-progress empty state before polling. If no invoice is stored, the
        // screen is left instead.
        dispatch(SolvencyCheckStore.Result.UpdateEmptyState(loadingCheck))
        val invoiceId = getState().invoiceBySelectedTicket ?: let {
            publish(SolvencyCheckStore.Label.Back)
            return
        }

        checkInvoiceStatus(invoiceId = invoiceId)
    }

    /**
     * Polls one invoice recursively. The first call requests immediately. Each pending answer uses
     * up one attempt and, while attempts remain, calls again after `delayBetweenRequest`.
     */
    private suspend fun checkInvoiceStatus(
        invoiceId: String,
        isDelayed: Boolean = false
    ) {
        runCatching {
            // The wait happens before the request, so only the retries are delayed.
            if (isDelayed) delay(timeMillis = delayBetweenRequest)
            withContext(ioDispatcher) {
                service.getInvoiceInfo(invoiceId = invoiceId)
            }
        }.onSuccess {
            val processedInvoiceStatus = it.toSolvencyCheckStatus()
            // SUCCESS and FAIL each show their popup and then reload the list. Any other status
            // counts as still pending.
            when (processedInvoiceStatus) {
                SolvencyCheckStatus.SUCCESS -> {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.onInvoiceCallback)
                    publish(
                        SolvencyCheckStore.Label.ShowPopup(
                            successSolvencyCheck
                        )
                    )
                    processReLoad()
                }

                SolvencyCheckStatus.FAIL -> {
                    publish(
                        SolvencyCheckStore.Label.ShowPopup(
                            errorSolvencyCheck
                        )
                    )
                    processReLoad()
                }

                else -> {
                    // Worked example with `requestCount` = 3. Pending answers bring it to 2, then
                    // 1, then 0. That makes three requests and two 30-second waits, after which
                    // the list is reloaded without any popup.
                    requestCount--
                    if (requestCount > 0) {
                        checkInvoiceStatus(invoiceId = invoiceId, isDelayed = true)
                    } else {
                        processReLoad()
                    }
                }
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            if (throwable !is AuthenticationException) {
                // Non-authentication failures send both the callback error event and the general
                // check failure event.
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onInvoiceCallbackError)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onCheckSolvencyFail)
            }
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = throwable,
                ioDispatcher = ioDispatcher,
                onLogout = { checkInvoiceStatusLogout(it) },
                onMessage = { error, message -> checkInvoiceStatusError(error, message) }
            )
            // The list is reloaded after every polling failure, whatever `processFail` did. This
            // also resets the attempt budget for the next check.
            processReLoad()
        }
    }

    private suspend fun processSuccessSolvencyCheckDialogClosed() {
        analyticsManager.sendAnalyticEvent(
            AnalyticsEvents.OnSuccessPaymentDialogWasShown1(
                customerId = appStateSource.customerId
            )
        )
        // Closing the success dialog leaves the screen with a result, after the analytics event
        // carrying the customer id has been sent.
        publish(SolvencyCheckStore.Label.BackWithResult)
    }
}
