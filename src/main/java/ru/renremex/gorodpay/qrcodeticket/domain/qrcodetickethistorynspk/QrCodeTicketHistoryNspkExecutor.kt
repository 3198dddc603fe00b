/*
 * Drives the store behind a QR ticket history screen, turning store actions and intents into
 * dispatched results and published labels. On Init it starts two long-lived observers: one over a
 * paged history replica keyed by HistoryKey, and one over an active-tickets replica keyed by
 * QrProvider. Both observers read shared mutable state flows for their keys and an isActive flag
 * that OnStart and OnStop toggle. Refresh, paging and the date filter all work by reading or
 * rewriting those key flows. Load errors from either replica go through ErrorHandler, which either
 * publishes a Logout label or dispatches an error state.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.isFilterEnabled
import ru.renremex.gorodpay.cards.presentation.getFilterRidesOrPaymentsEmptyState
import ru.renremex.gorodpay.cards.presentation.getRidesOrPaymentsEmptyState
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.data.AnalyticsEvents
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepository
import ru.renremex.gorodpay.qrcodeticket.domain.dto.HistoryKey

/**
 * Holds no screen state itself: everything shown to the UI goes through dispatch as a Result, and
 * navigation goes through publish as a Label.
 */
internal class QrCodeTicketHistoryNspkExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val analyticsManager: AnalyticsManager,
    ticketHistoryRepository: QrCodeTicketHistoryRepository,
) : SuspendDelegationExecutor<QrCodeTicketHistoryNspkStore.Intent, QrCodeTicketHistoryNspkStore.Action,
        QrCodeTicketHistoryNspkStore.State, QrCodeTicketHistoryNspkStore.Result,
        QrCodeTicketHistoryNspkStore.Label>(dispatchersProvider) {

    /**
     * Starts true and is only changed by OnStart and OnStop. Both observe calls receive it, so the
     * replicas are observed together with the screen's started or stopped state.
     */
    private val isActive = MutableStateFlow(true)

    /**
     * Never written in the shown code, so the provider stays Nspk. It is the key for active
     * tickets and also seeds the initial HistoryKey.
     */
    private val qrProviderStateFlow: MutableStateFlow<QrProvider> = MutableStateFlow(QrProvider.Nspk)
    /**
     * Obtained once at construction and shared by the observer, processRefresh and loadNext.
     */
    private val activeTicketsReplica = ticketHistoryRepository.activeTicketsReplica

    /**
     * The initial key carries only the provider. Dates are added later with copy in
     * processNewFiltersForHistory, which keeps the provider intact.
     */
    private val historyKeyStateFlow: MutableStateFlow<HistoryKey> =
        MutableStateFlow(HistoryKey(qrProviderStateFlow.value))
    private val historyReplica = ticketHistoryRepository.historyReplica

    override suspend fun executeAction(
        action: QrCodeTicketHistoryNspkStore.Action,
        getState: () -> QrCodeTicketHistoryNspkStore.State
    ) {
        when (action) {
            is QrCodeTicketHistoryNspkStore.Action.Init -> {
                // Each observer runs in its own job because collectLatest suspends for as long as
                // its flow lives. Called one after the other, the second observer would never
                // start. The analytics event below is sent without waiting for either.
                getJob {
                    registerHistoryObserver()
                }
                getJob {
                    registerActiveTicketsObserver()
                }
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnQrHistoryScreenOpened())
            }
        }
    }

    /**
     * Intents are handled one at a time. Each branch either publishes a navigation label, flips
     * isActive, or hands off to a helper that works through the key flows.
     */
    override suspend fun executeIntent(
        intent: QrCodeTicketHistoryNspkStore.Intent,
        getState: () -> QrCodeTicketHistoryNspkStore.State
    ) {
        when (intent) {
            is QrCodeTicketHistoryNspkStore.Intent.OnBackPressed -> {
                publish(QrCodeTicketHistoryNspkStore.Label.Back)
            }

            is QrCodeTicketHistoryNspkStore.Intent.OnRefresh -> {
                processRefresh()
            }

            is QrCodeTicketHistoryNspkStore.Intent.OnStart -> {
                isActive.value = true
            }

            is QrCodeTicketHistoryNspkStore.Intent.OnStop -> {
                isActive.value = false
            }

            is QrCodeTicketHistoryNspkStore.Intent.OnScrolledToEnd -> {
                loadNewPage()
            }

            is QrCodeTicketHistoryNspkStore.Intent.OnQrInfoClick -> {
                publish(QrCodeTicketHistoryNspkStore.Label.OpenQrInfoScreen)
            }

            is QrCodeTicketHistoryNspkStore.Intent.OnDatesPeriodSelected -> {
                processDatesPeriodSelected(intent.from, intent.to)
            }

            is QrCodeTicketHistoryNspkStore.Intent.OnDataFilterClick -> {
                processPeriodFilterClicked()
            }
        }
    }

    /**
     * On a load error, the refresh and loading flags are reset first so both spinners stop. Then
     * processFail decides between publishing Logout and showing the failure message as the rides
     * list's empty/error state.
     */
    private suspend fun registerHistoryObserver() {
        historyReplica
            .observe(scope, isActive, historyKeyStateFlow) { loadingError, _ ->
                getJob {
                    dispatch(QrCodeTicketHistoryNspkStore.Result.UpdateRefreshState(false))
                    dispatch(QrCodeTicketHistoryNspkStore.Result.UpdateLoadingState(false))
                    processFail(
                        errorHandler = errorHandler,
                        throwable = loadingError.exception,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        ioDispatcher = ioDispatcher,
                        onLogout = { publish(QrCodeTicketHistoryNspkStore.Label.Logout(it)) },
                        onMessage = { _, errorMessage ->
                            dispatch(
                                QrCodeTicketHistoryNspkStore.Result.UpdateRidesEmptyErrorState(
                                    errorMessage.toCommonLocalListEmptyErrorState(),
                                ),
                            )
                        },
                    )
                }
            }
            .collectLatest { replicaState ->
                dispatch(QrCodeTicketHistoryNspkStore.Result.UpdateRefreshState(false))
                // The refresh flag is cleared on every emission, so any new replica state ends a
                // pull-to-refresh started in processRefresh. The loading flag mirrors the
                // replica's own state.
                dispatch(QrCodeTicketHistoryNspkStore.Result.UpdateLoadingState(replicaState.loading))
                dispatch(QrCodeTicketHistoryNspkStore.Result.UpdateRidesPagedLoadingState(replicaState.loadingStatus))
                // Null data leaves the shown rides untouched. An empty item list switches to the
                // empty state instead of dispatching an empty list. Only a non-empty list replaces
                // the rides.
                replicaState.data?.let {
                    if (it.items.isEmpty()) {
                        dispatchRidesEmptyState()
                    } else {
                        dispatch(QrCodeTicketHistoryNspkStore.Result.RidesUpdated(it.items))
                    }
                }
            }
    }

    private suspend fun dispatchRidesEmptyState() {
        // The wording depends on isFilterEnabled of the current filter state. An empty result
        // under an active filter gets the filter-specific title, while one without a filter gets
        // the plain title.
        val emptyStateErrorContainer = if (getState().filterState.isFilterEnabled()) {
            getFilterRidesOrPaymentsEmptyState(
                ResourceString.Res(R.string.filter_empty_state_title_with_active_filter_qr),
            )
        } else {
            getRidesOrPaymentsEmptyState(
                ResourceString.Res(R.string.filter_empty_state_title_qr),
            )
        }
        dispatch(QrCodeTicketHistoryNspkStore.Result.UpdateRidesEmptyErrorState(emptyStateErrorContainer))
    }

    /**
     * Only data is forwarded here; no loading or refresh flags are dispatched, so active tickets
     * never drive the screen's spinners. Errors become a fixed default message instead of the
     * handler's message.
     */
    private suspend fun registerActiveTicketsObserver() {
        activeTicketsReplica
            .observe(scope, isActive, qrProviderStateFlow) { loadingError, _ ->
                getJob {
                    processFail(
                        errorHandler = errorHandler,
                        throwable = loadingError.exception,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        ioDispatcher = ioDispatcher,
                        onLogout = { publish(QrCodeTicketHistoryNspkStore.Label.Logout(it)) },
                        onMessage = { _, _ ->
                            dispatch(
                                QrCodeTicketHistoryNspkStore.Result.UpdateActiveTicketsErrorState(
                                    toCommonLocalEmptyErrorState(
                                        ResourceString.Res(R.string.common_error_local_default_subtitle)),
                                ),
                            )
                        },
                    )
                }
            }
            .collectLatest { replicaState ->
                replicaState.data?.let {
                    dispatch(QrCodeTicketHistoryNspkStore.Result.ActiveTicketsUpdated(it))
                }
            }
    }

    private suspend fun processRefresh() {
        // The flag is set before the replicas are asked to refresh. It is cleared again only by
        // the history observer, either on its next emission or in its error callback. Both
        // replicas refresh with their current keys, active tickets first.
        dispatch(QrCodeTicketHistoryNspkStore.Result.UpdateRefreshState(true))
        activeTicketsReplica.refresh(qrProviderStateFlow.value)
        historyReplica.refresh(historyKeyStateFlow.value)
    }

    private fun loadNewPage() {
        // Uses the current key, so pages load for whatever date period is active. Paging progress
        // comes back through loadingStatus in the history observer.
        historyReplica.loadNext(historyKeyStateFlow.value)
    }

    // With no period chosen the date picker opens; otherwise the period filter is cleared
    private suspend fun processPeriodFilterClicked() {
        val filterState = getState().filterState
        // A period counts as chosen if either date is set. For example, fromDate null and toDate
        // set takes the else branch and clears both dates instead of opening the picker.
        if (filterState.fromDate == null && filterState.toDate == null) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPeriodFilterOpened())
            publish(QrCodeTicketHistoryNspkStore.Label.ShowDatePicker)
        } else {
            processNewFiltersForHistory(
                filterState.copy(
                    fromDate = null,
                    toDate = null,
                ),
            )
        }
    }

    /**
     * Either bound may be null, and both replace the stored dates together. The analytics event is
     * sent before the new filter is applied.
     */
    private suspend fun processDatesPeriodSelected(from: Date?, to: Date?) {
        val updatedDatesFilterState = getState().filterState.copy(
            fromDate = from,
            toDate = to,
        )
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPeriodFilterSelected())
        processNewFiltersForHistory(updatedDatesFilterState)
    }

    private suspend fun processNewFiltersForHistory(newFilterState: BankCardDetailsFilterState) {
        // The filter state is dispatched first so that dispatchRidesEmptyState, run from a later
        // emission, reads the new filter. The old empty/error state is cleared so it does not
        // linger while new data loads.
        dispatch(QrCodeTicketHistoryNspkStore.Result.FilterStateUpdated(newFilterState))
        dispatch(QrCodeTicketHistoryNspkStore.Result.UpdateRidesEmptyErrorState(null))
        // Written last because the history observer receives this key flow. Both dates are
        // formatted from possibly null values, and copy keeps the provider unchanged.
        historyKeyStateFlow.value = historyKeyStateFlow.value.copy(
            fromDate = newFilterState.fromDate.toCustomFormat(),
            toDate = newFilterState.toDate.toCustomFormat(),
        )
    }
}
