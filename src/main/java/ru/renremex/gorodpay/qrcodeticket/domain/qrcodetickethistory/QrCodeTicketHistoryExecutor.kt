/*
 * Holds a shared integer code and a string key for the transport filter request.
 * Drives the QR ticket history screen: it turns store intents and the startup action into results
 * for the state reducer and into labels for navigation. On Init it starts two long-running
 * observers, one on the paged ride history and one on active tickets. It reduces each emission to
 * loading, list, empty, filter and month-summary results. Filter intents rewrite the shared
 * history key flow, and the history observer reloads from that key. OnStart and OnStop flip a
 * shared activity flag that both observers receive, and refresh and paging call the replicas
 * directly with the current key values.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import me.aartikov.replica.paged.Paged
import me.aartikov.replica.paged.PagedData
import me.aartikov.replica.single.Loadable
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.cards.domain.bankcards.isFilterEnabled
import ru.renremex.gorodpay.cards.presentation.getFilterRidesOrPaymentsEmptyState
import ru.renremex.gorodpay.cards.presentation.getRidesOrPaymentsEmptyState
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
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
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrHistoryPage
import timber.log.Timber

const val TRANSPORT_FILTER_REQUEST_CODE = 1

const val TRANSPORT_FILTER_REQUEST_KEY = "qr_transport_filter_key"

class QrCodeTicketHistoryExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    val appStateSource: AppStateSource,
    val appEventsHandler: AppEventsHandler,
    val errorHandler: ErrorHandler,
    private val analyticsManager: AnalyticsManager,
    ticketHistoryRepository: QrCodeTicketHistoryRepository,
    initialModel: QrCodeTicketHistoryScreenModel
) : SuspendDelegationExecutor<QrCodeTicketHistoryStore.Intent,
        QrCodeTicketHistoryStore.Action,
        QrCodeTicketHistoryStore.State,
        QrCodeTicketHistoryStore.Result,
        QrCodeTicketHistoryStore.Label>(dispatchersProvider) {

    /**
     * Shared activity flag for both observers; only the OnStart and OnStop intents change it, so
     * observation follows the screen's visible lifecycle.
     */
    private val isActive = MutableStateFlow(false)
    /**
     * Key flow for the active tickets replica; nothing in this class assigns it after
     * construction, so it always holds QrProvider.Tps.
     */
    private val qrProviderStateFlow = MutableStateFlow(QrProvider.Tps)
    private val activeTicketsReplica = ticketHistoryRepository.activeTicketsReplica
    /**
     * Current history request key, seeded from the screen model's card id and the provider. It is
     * the single source of truth for refresh, paging and filter changes; replacing its value is
     * the only way filters reach the history request.
     */
    private val historyKeyStateFlow = MutableStateFlow(
        HistoryKey(
            qrProvider = qrProviderStateFlow.value,
            filterCard = initialModel.cardId
        )
    )
    private val historyReplica = ticketHistoryRepository.historyReplica

    override suspend fun executeAction(
        action: QrCodeTicketHistoryStore.Action,
        getState: () -> QrCodeTicketHistoryStore.State
    ) {
        when (action) {
            QrCodeTicketHistoryStore.Action.Init -> {
                // Each observer suspends in collectLatest for as long as its flow runs, so they
                // are started in separate jobs to run side by side instead of one blocking the
                // other.
                getJob { registerHistoryObserver() }
                getJob { registerActiveTicketsObserver() }
                analyticsManager.sendAnalyticEvent(
                    event = AnalyticsEvents.OnQrHistoryScreenOpened()
                )
            }
        }
    }

    private suspend fun registerHistoryObserver() {
        historyReplica.observe(
            key = historyKeyStateFlow,
            observerCoroutineScope = scope,
            observerActive = isActive,
            onError = { error, _ ->
                getJob {
                    // A failed load must end both the pull-to-refresh spinner and the loading
                    // indicator; otherwise they would stay on, because no successful emission
                    // follows to reset them.
                    dispatch(QrCodeTicketHistoryStore.Result.UpdateRefreshState(isRefreshing = false))
                    dispatch(QrCodeTicketHistoryStore.Result.UpdateLoadingState(isLoading = false))
                    // Token errors are routed to a Logout label, and other failures become the
                    // history list's empty/error state built from the handler's message.
                    processFail(
                        errorHandler = errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        throwable = error.exception,
                        ioDispatcher = ioDispatcher,
                        onLogout = { message ->
                            publish(
                                QrCodeTicketHistoryStore.Label.Logout(
                                    phone = message
                                )
                            )
                        }
                    ) { _, message ->
                        dispatch(
                            QrCodeTicketHistoryStore.Result.UpdateRidesEmptyErrorState(
                                emptyState = message.toCommonLocalListEmptyErrorState()
                            )
                        )
                    }
                }
            }
        ).collectLatest { it: Paged<PagedData<RideModel, QrHistoryPage<RideModel>>> ->
            dispatch(QrCodeTicketHistoryStore.Result.UpdateRefreshState(isRefreshing = false))
            // collectLatest cancels handling of an older emission when a newer one arrives, so the
            // UI reflects only the latest paged snapshot; refresh is reset on every emission,
            // including ones still loading.
            dispatch(QrCodeTicketHistoryStore.Result.UpdateLoadingState(isLoading = it.loading))
            dispatch(
                QrCodeTicketHistoryStore.Result.UpdateRidesPagedLoadingState(
                    state = it.loadingStatus
                )
            )
            // When data is null only the loading results above are sent, so the previous list
            // stays in place until data arrives.
            it.data?.apply {
                if (items.isNullOrEmpty()) {
                    dispatchRidesEmptyState()
                } else {
                    dispatch(
                        QrCodeTicketHistoryStore.Result.RidesUpdated(
                            rides = items
                        )
                    )
                }
                // Filter options and the month summary are read from the most recently loaded page
                // only; earlier pages' values are ignored.
                pages.lastOrNull()?.apply {
                    filters?.let { processFilterInfo(filter = it) }
                    monthSummary?.apply {
                        dispatch(
                            QrCodeTicketHistoryStore.Result.SummaryStateUpdated(
                                summary = this
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Chooses the empty-state wording by whether the user has an active filter, so an empty result
     * under a filter is shown differently from a genuinely empty history.
     */
    private suspend fun dispatchRidesEmptyState() {
        val emptyState = if (getState().filterState.isFilterEnabled()) {
            getFilterRidesOrPaymentsEmptyState(
                title = ResourceString.Res(R.string.filter_empty_state_title_with_active_filter_qr)
            )
        } else {
            getRidesOrPaymentsEmptyState(
                title = ResourceString.Res(R.string.filter_empty_state_title_qr)
            )
        }
        dispatch(
            QrCodeTicketHistoryStore.Result.UpdateRidesEmptyErrorState(
                emptyState = emptyState
            )
        )
    }

    /**
     * Merges filter options from the server with the user's choices. Transport types are always
     * taken from the saved state. The selected product survives only if its id is still among the
     * server's products; for example, saved product 7 with server products 5 and 6 yields
     * selectedProduct null.
     */
    private suspend fun processFilterInfo(filter: BankCardDetailsFilterState) {
        val product = getState().filterState.let {
            filter.products.find { product -> product.id == it.selectedProduct }
        }
        val savedState = getState().filterState
        val newFilterState = filter.copy(
            selectedTransportTypes = savedState.selectedTransportTypes,
            selectedProduct = product?.id
        )
        dispatch(QrCodeTicketHistoryStore.Result.FilterStateUpdated(newFilterState))
    }

    private suspend fun registerActiveTicketsObserver() {
        activeTicketsReplica.observe(
            key = qrProviderStateFlow,
            observerCoroutineScope = scope,
            observerActive = isActive,
            onError = { error, _ ->
                getJob {
                    // Unlike the history handler, non-token failures ignore the handler's message
                    // and always show the common default error subtitle.
                    processFail(
                        errorHandler = errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        throwable = error.exception,
                        ioDispatcher = ioDispatcher,
                        onLogout = { message ->
                            publish(
                                QrCodeTicketHistoryStore.Label.Logout(
                                    phone = message
                                )
                            )
                        }
                    ) { _, _ ->
                        dispatch(
                            QrCodeTicketHistoryStore.Result.UpdateActiveTicketsErrorState(
                                errorState = toCommonLocalEmptyErrorState(ResourceString.Res(
                                    R.string.common_error_local_default_subtitle
                                ))
                            )
                        )
                    }
                }
            }
        ).collectLatest { it: Loadable<List<QrCodeTicket>> ->
            it.data?.apply {
                // Emissions without data, such as a pure loading state, are skipped, so the last
                // known tickets remain displayed.
                dispatch(QrCodeTicketHistoryStore.Result.ActiveTicketsUpdated(this))
            }
        }
    }

    override suspend fun executeIntent(
        intent: QrCodeTicketHistoryStore.Intent,
        getState: () -> QrCodeTicketHistoryStore.State
    ) {
        when (intent) {
            QrCodeTicketHistoryStore.Intent.OnBackPressed -> {
                publish(QrCodeTicketHistoryStore.Label.Back)
            }

            QrCodeTicketHistoryStore.Intent.OnRefresh -> {
                processRefresh()
            }

            QrCodeTicketHistoryStore.Intent.OnStart -> {
                isActive.value = true
            }

            QrCodeTicketHistoryStore.Intent.OnStop -> {
                isActive.value = false
            }

            QrCodeTicketHistoryStore.Intent.OnScrolledToEnd -> loadNewPage()
            is QrCodeTicketHistoryStore.Intent.OnTicketClick -> {
                processTicketClicked(transactionId = intent.transactionId)
            }

            QrCodeTicketHistoryStore.Intent.OnQrInfoClick -> {
                publish(QrCodeTicketHistoryStore.Label.OpenQrInfoScreen)
            }

            is QrCodeTicketHistoryStore.Intent.OnFilterClick -> {
                processFilterUpdate(intent.id)
            }

            is QrCodeTicketHistoryStore.Intent.OnDatesPeriodSelected -> {
                processDatesPeriodSelected(from = intent.from, to = intent.to)
            }

            is QrCodeTicketHistoryStore.Intent.OnTransportSelected -> {
                processTransportsFilterUpdate(ids = intent.ids)
            }
        }
    }

    private suspend fun processRefresh() {
        // Only sets refresh on; it is switched off by the next history emission or by the history
        // failure handler.
        dispatch(QrCodeTicketHistoryStore.Result.UpdateRefreshState(isRefreshing = true))
        // Both replicas are refreshed with the key values current at this moment; a filter change
        // made afterwards is picked up through the key flow, not by this call.
        activeTicketsReplica.refresh(qrProviderStateFlow.value)
        historyReplica.refresh(historyKeyStateFlow.value)
    }

    private fun loadNewPage() {
        // Requests the next page for the current key, so paging continues within the active
        // filters.
        historyReplica.loadNext(historyKeyStateFlow.value)
    }

    private suspend fun processTicketClicked(transactionId: Long?) {
        // Tickets without a transaction id cannot be opened, so clicks on them are ignored.
        if (transactionId == null) return else publish(
            QrCodeTicketHistoryStore.Label.OpenTicketDetailsScreen(
                transactionId = QrCodeTransactionId(transactionId)
            )
        )
    }

    // Filter ids: 0 is the period filter, 3 is the transport filter
    private suspend fun processFilterUpdate(id: Long) {
        when (id) {
            0L -> processPeriodFilterClicked()
            3L -> processOnTransportFilterClicked()
            else -> {}
        }
    }

    /**
     * Works as a toggle: with no dates set it opens the date picker, otherwise a click clears both
     * dates and reloads the unfiltered history.
     */
    private suspend fun processPeriodFilterClicked() {
        val filterState = getState().filterState
        if (filterState.fromDate == null && filterState.toDate == null) {
            analyticsManager.sendAnalyticEvent(
                event = AnalyticsEvents.OnPeriodFilterOpened()
            )
            publish(QrCodeTicketHistoryStore.Label.ShowDatePicker)
        } else {
            processNewFiltersForHistory(
                filterState.copy(
                    fromDate = null, toDate = null
                )
            )
        }
    }

    /**
     * Same toggle pattern as the period filter: an inactive transport filter opens the picker, an
     * active one is cleared by resetting the selection to an empty list.
     */
    private suspend fun processOnTransportFilterClicked() {
        val filterState = getState().filterState
        filterState.selectedTransportTypes.apply {
            // No selection or all four types selected means the filter is off
            if (isEmpty() || size == 4) {
                analyticsManager.sendAnalyticEvent(
                    event = AnalyticsEvents.OnTransportFilterOpened()
                )
                publish(QrCodeTicketHistoryStore.Label.ShowTransportPicker(null))
            } else {
                processNewFiltersForHistory(
                    filterState.copy(
                        selectedTransportTypes = listOf()
                    )
                )
            }
        }
    }

    private suspend fun processDatesPeriodSelected(from: Date?, to: Date?) {
        // Both dates are replaced together, so passing null for one side removes that bound from
        // the query.
        val filterState = getState().filterState.copy(
            fromDate = from, toDate = to
        )
        analyticsManager.sendAnalyticEvent(
            event = AnalyticsEvents.OnPeriodFilterSelected()
        )
        processNewFiltersForHistory(newFilterState = filterState)
    }

    private suspend fun processTransportsFilterUpdate(ids: List<String>) {
        try {
            val filterState = getState().filterState
            // Selected ids arrive as strings and are parsed to integers. A selection of none or
            // all four is stored as an empty list, the same "filter off" form used above. For
            // example, ["1","3"] is stored as [1, 3], while ["0","1","2","3"] is stored as an
            // empty list.
            val selected = ids.map { it.toInt() }
            val newFilterState = if (
                selected.isEmpty() || selected.size == 4
            ) {
                filterState.copy(selectedTransportTypes = listOf())
            } else {
                filterState.copy(selectedTransportTypes = selected)
            }
            processNewFiltersForHistory(newFilterState)
            // Analytics are sent only after the new filter has been applied, one event per
            // selected id, even when the selection was normalised to empty.
            selected.forEach { sendTransportFilterSelectedAnalyticsEvent(it) }
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    private suspend fun processNewFiltersForHistory(
        newFilterState: BankCardDetailsFilterState
    ) {
        // The order matters: the filter state is published first, then any stale empty or error
        // message is cleared, and only then does the key change trigger a reload, so the UI never
        // shows the old empty state for the new query.
        dispatch(
            QrCodeTicketHistoryStore.Result.FilterStateUpdated(
                state = newFilterState
            )
        )
        dispatch(
            QrCodeTicketHistoryStore.Result.UpdateRidesEmptyErrorState(
                emptyState = null
            )
        )
        // Only dates and transport types are copied into the key; the provider and card id are
        // preserved from the current key. Dates are converted with toCustomFormat.
        historyKeyStateFlow.value = historyKeyStateFlow.value.copy(
            fromDate = newFilterState.fromDate.toCustomFormat(),
            toDate = newFilterState.toDate.toCustomFormat(),
            transportTypes = newFilterState.selectedTransportTypes
        )
    }

    private fun sendTransportFilterSelectedAnalyticsEvent(id: Int) {
        // The id is treated as an index into TransportFlowType.entries, so 0 maps to the first
        // entry; an out-of-range id sends no event.
        TransportFlowType.entries.getOrNull(id)?.apply {
            analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.OnTransportFilterSelected(
                    type = name
                )
            )
        }
    }
}
