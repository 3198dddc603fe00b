/*
 * Drives the QR ticket details screen. On the Init action it starts one long-lived collection of a
 * replica keyed by this ticket. Each emission becomes Result updates for loading state, ticket
 * data, error state and whether the receipt button is enabled. Errors go through processFail,
 * which leads to a logout label, a popup or a full-screen error. The OnStart and OnStop intents
 * toggle a shared isActive flow that the observer receives as its active flag. Refresh, retry and
 * the receipt button act on that same replica or on the history repository.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import me.aartikov.replica.algebra.normal.withKey
import me.aartikov.replica.single.Replica
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.toLoadingLceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.qrcodeticket.data.AnalyticsEvents
import ru.renremex.gorodpay.qrcodeticket.data.qrcodeticketdetails.QrCodeTicketDetailsRepository
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepository
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicketDetails
import timber.log.Timber

class QrCodeTicketDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    initialModel: QrCodeTicketDetailsScreenModel,
    ticketDetailsRepository: QrCodeTicketDetailsRepository,
    private val ticketHistoryRepository: QrCodeTicketHistoryRepository,
    val errorHandler: ErrorHandler,
    val appStateSource: AppStateSource,
    val appEventsHandler: AppEventsHandler,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<QrCodeTicketDetailsStore.Intent, QrCodeTicketDetailsStore.Action, QrCodeTicketDetailsStore.State, QrCodeTicketDetailsStore.Result, QrCodeTicketDetailsStore.Label>(
    dispatchersProvider
) {

    /**
     * Starts false. OnStart sets it true and OnStop sets it false, and it is passed to observe as
     * the active signal for the replica.
     */
    private val isActive = MutableStateFlow(false)

    /**
     * Keyed by the transaction id from the initial screen model, so observation and both refresh
     * paths address only this ticket's entry.
     */
    private val ticketDetailsReplica: Replica<QrCodeTicketDetails> =
        ticketDetailsRepository.ticketDetailsReplica.withKey(initialModel.transactionId)

    override suspend fun executeAction(
        action: QrCodeTicketDetailsStore.Action,
        getState: () -> QrCodeTicketDetailsStore.State,
    ) {
        when (action) {
            is QrCodeTicketDetailsStore.Action.Init -> {
                // Wrapped in a job because collectLatest suspends for as long as the replica flow
                // lives, and executeAction would otherwise not return.
                getJob { registerTicketDetailsObserver() }
            }
        }
    }

    private suspend fun registerTicketDetailsObserver() {
        ticketDetailsReplica
            .observe(observerCoroutineScope = scope, observerActive = isActive, onError = { error, _ ->
                getJob {
                    // The screen is first set to LOADED so a spinner does not stay up after a
                    // failure, and only then is the error classified.
                    dispatch(QrCodeTicketDetailsStore.Result.UpdateScreenState(LceState.LOADED))
                    processFail(
                        errorHandler,
                        appStateSource,
                        appEventsHandler,
                        error.exception,
                        ioDispatcher,
                        onLogout = { errorMessage -> publish(QrCodeTicketDetailsStore.Label.Logout(errorMessage)) },
                        onMessage = { _, errorMessage ->
                            if (getState().ticketDetails != null) {
                                // Details are already on screen, so the custom error is shown as a
                                // popup over the existing content.
                                publish(
                                    QrCodeTicketDetailsStore.Label.ShowPopup(
                                        errorMessage.toCommonPopupError(),
                                    ),
                                )
                            } else {
                                // No details have loaded yet, so the screen has no content to keep
                                // and the error takes its place as a global empty state.
                                dispatch(
                                    QrCodeTicketDetailsStore.Result.UpdateErrorState(
                                        errorMessage.toCommonGlobalEmptyErrorState(),
                                    ),
                                )
                            }
                        },
                    )
                }
            })
            .collectLatest { loadable ->
                dispatch(QrCodeTicketDetailsStore.Result.UpdateScreenState(loadable.loading.toLoadingLceState()))
                // The loading flag is dispatched on every emission, but the data results only when
                // data is present. An emission carrying only loading = true changes the screen
                // state alone.
                loadable.data?.let {
                    // A ticket without a ticketId counts as an old ticket. It gets a different
                    // analytics event, and its receipt button is disabled below.
                    if (it.ticketId != null) {
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTicketInfoShown())
                    } else {
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnOldTicketShown())
                    }
                    dispatch(QrCodeTicketDetailsStore.Result.UpdateTicketInfo(it))
                    // Clears any error left by an earlier failure once fresh data arrives.
                    dispatch(QrCodeTicketDetailsStore.Result.UpdateErrorState(null))
                    dispatch(QrCodeTicketDetailsStore.Result.UpdateReceiptEnabled(isEnabled = it.ticketId != null))
                }
            }
    }

    override suspend fun executeIntent(
        intent: QrCodeTicketDetailsStore.Intent,
        getState: () -> QrCodeTicketDetailsStore.State,
    ) {
        when (intent) {
            is QrCodeTicketDetailsStore.Intent.OnBackPressed -> {
                processBackPressed()
            }

            is QrCodeTicketDetailsStore.Intent.OnStart -> {
                isActive.value = true
            }

            is QrCodeTicketDetailsStore.Intent.OnStop -> {
                isActive.value = false
            }

            is QrCodeTicketDetailsStore.Intent.OnRefresh -> {
                processRefresh()
            }

            is QrCodeTicketDetailsStore.Intent.OnRetry -> {
                processRetry()
            }

            is QrCodeTicketDetailsStore.Intent.OnQrInfoClick -> {
                publish(QrCodeTicketDetailsStore.Label.OpenQrInfoScreen)
            }

            is QrCodeTicketDetailsStore.Intent.OnReceipt -> {
                processReceiptButtonClicked()
            }

            is QrCodeTicketDetailsStore.Intent.OnTicketValidated -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTicketValidated())
            }
        }
    }

    private suspend fun processBackPressed() {
        // A screen opened from the purchase flow goes back to the dashboard and sends an analytics
        // event. Otherwise it only publishes a plain Back.
        if (getState().fromBuyQrFlow) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTicketBackToDashboard())
            publish(QrCodeTicketDetailsStore.Label.BackToDashboard)
        } else {
            publish(QrCodeTicketDetailsStore.Label.Back)
        }
    }

    private suspend fun processRefresh() {
        // Refresh sets IS_REFRESHING while retry sets IS_LOADING. Both then refresh the same
        // replica, and the observer's next emission overwrites the state with the replica's
        // loading flag.
        dispatch(QrCodeTicketDetailsStore.Result.UpdateScreenState(LceState.IS_REFRESHING))
        ticketDetailsReplica.refresh()
    }

    private suspend fun processRetry() {
        dispatch(QrCodeTicketDetailsStore.Result.UpdateScreenState(LceState.IS_LOADING))
        ticketDetailsReplica.refresh()
    }

    private suspend fun processReceiptButtonClicked() {
        val state = getState()
        // Returns without any effect when no details are loaded or the ticket has no id. These are
        // the same cases in which the observer disables the receipt button.
        val ticketDetails = state.ticketDetails ?: return
        val ticketId = ticketDetails.ticketId ?: return
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnShowReceiptClicked())
        dispatch(QrCodeTicketDetailsStore.Result.UpdateReceiptLoading(isLoading = true))
        // forceLoad = true asks the repository for a fresh card id on every click. Any exception
        // thrown by the call ends up in onFailure instead of propagating.
        val result = runCatching { ticketHistoryRepository.getCardId(forceRefresh = true) }
        result.onSuccess {
            // A blank card id, such as "" or "  ", disables the receipt button and does not open
            // the receipt screen.
            if (it.isBlank()) {
                dispatch(QrCodeTicketDetailsStore.Result.UpdateReceiptEnabled(isEnabled = false))
            } else {
                publish(
                    QrCodeTicketDetailsStore.Label.OpenReceiptScreen(
                        cardId = it,
                        ticketId = ticketId.value,
                    ),
                )
            }
            // The receipt loading flag is reset on both the success and failure paths, so the
            // button never stays in its loading state.
            dispatch(QrCodeTicketDetailsStore.Result.UpdateReceiptLoading(isLoading = false))
        }
        result.onFailure {
            dispatch(QrCodeTicketDetailsStore.Result.UpdateReceiptLoading(isLoading = false))
            // A failure is only logged, and the user sees no message.
            Timber.e(it)
        }
    }

}
