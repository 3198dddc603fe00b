/*
 * Runs the train tickets screen's logic. It keeps two paged ticket replicas, active and used,
 * whose responses become screen, paging, list and empty-state results. Intents switch observation
 * on and off, refresh or retry loading, ask for more pages and publish navigation labels. The Init
 * action must run first: only then are the two observers started. The OnStart and OnStop intents
 * then control whether those observers are enabled.
 */
package ru.renremex.gorodpay.trainticket.domain.tickets

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.pagination.toLoadingState
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.toLoadingLceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.data.AnalyticsEvents
import ru.renremex.gorodpay.trainticket.data.tickets.TicketsRepository
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType

/**
 * Store executor that turns store actions and UI intents into Results for the reducer and Labels
 * for the view. It reads state only through the getState function it is given.
 */
internal class TicketsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    ticketsRepository: TicketsRepository,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<TicketsStore.Intent, TicketsStore.Action, TicketsStore.State, TicketsStore.Result, TicketsStore.Label>(
    dispatchersProvider
) {

    /**
     * Shared enable flag passed to both replica observers. The OnStart intent sets it to true and
     * the OnStop intent sets it back to false.
     */
    private val isActive = MutableStateFlow(false)
    /**
     * Fixed keys that pick each replica's data. No code here ever reassigns them, so loadNext and
     * refresh always read the same key that the observer was given.
     */
    private val activeKey = MutableStateFlow(TicketType.Active)
    private val usedKey = MutableStateFlow(TicketType.Used)

    /**
     * Both replicas are created once at construction. Observation, paging and refresh then all act
     * on the same instances.
     */
    private val activeTicketsReplica = ticketsRepository.getActiveTicketsReplica()
    private val usedTicketsReplica = ticketsRepository.getUsedTicketsReplica()

    /**
     * Only Init has an effect. Any other action falls into the else branch and is ignored.
     */
    override suspend fun executeAction(action: TicketsStore.Action, getState: () -> TicketsStore.State) {
        when (action) {
            is TicketsStore.Action.Init -> {
                // Each observer gets its own getJob block. collectLatest suspends while its flow
                // is collected, so running both in one block would hold back the used-tickets
                // observer until the active one finished.
                getJob { observeActiveTickets() }
                getJob { observeUsedTickets() }
            }

            else -> Unit
        }
    }

    /**
     * Links the active replica to the store. Errors go through the callback, and each response
     * becomes screen, paging and list results.
     */
    private suspend fun observeActiveTickets() {
        activeTicketsReplica.observe(
            observerCoroutineScope = scope,
            observerActive = isActive,
            key = activeKey,
        ) { error, _ ->
            getJob {
                // The LOADED state is dispatched before error handling so that any loading
                // indicator is cleared, whatever processFail then decides.
                dispatch(TicketsStore.Result.UpdateScreenState(LceState.LOADED))
                // processFail chooses between logout and a plain error. A logout publishes a
                // Logout label. Any other error shows a popup if tickets are already shown, or an
                // error empty state if the list is empty.
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    error.exception,
                    ioDispatcher,
                    onLogout = {
                        publish(TicketsStore.Label.Logout(it))
                    },
                    onMessage = { _, message ->
                        if (getState().activeTickets.isNotEmpty()) {
                            publish(TicketsStore.Label.ShowPopup(message.toCommonPopupError()))
                        } else {
                            // The final false separates this error empty state from the data empty
                            // state, which updateTicketsEmptyState sends with true.
                            dispatch(
                                TicketsStore.Result.UpdateTicketsEmptyState(
                                    message.toCommonLocalListEmptyErrorState(),
                                    TicketType.Active,
                                    false
                                )
                            )
                        }
                    },
                )
            }
        }.collectLatest { response ->
            dispatch(TicketsStore.Result.UpdateScreenState(response.loading.toLoadingLceState()))
            // Paging status is reported per ticket type, so a next-page spinner on one tab does
            // not affect the other.
            dispatch(TicketsStore.Result.UpdateTicketPagedLoadingState(response.loadingStatus.toLoadingState(), TicketType.Active))
            // A null data field leaves the list unchanged. An empty list (for example, zero active
            // tickets) shows the active empty state. Any other list replaces the loaded tickets.
            response.data?.let { data ->
                if (data.isEmpty()) {
                    updateTicketsEmptyState(TicketType.Active)
                } else {
                    dispatch(TicketsStore.Result.ActiveTicketsLoaded(data))
                }
            }
        }
    }

    /**
     * Mirror of observeActiveTickets for the used replica. It reports with TicketType.Used and
     * dispatches UsedTicketsLoaded.
     */
    private suspend fun observeUsedTickets() {
        usedTicketsReplica.observe(
            observerCoroutineScope = scope,
            observerActive = isActive,
            key = usedKey,
        ) { error, _ ->
            getJob {
                dispatch(TicketsStore.Result.UpdateScreenState(LceState.LOADED))
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    error.exception,
                    ioDispatcher,
                    onLogout = {
                        publish(TicketsStore.Label.Logout(it))
                    },
                    onMessage = { _, message ->
                        if (getState().usedTickets.isNotEmpty()) {
                            publish(TicketsStore.Label.ShowPopup(message.toCommonPopupError()))
                        } else {
                            dispatch(
                                TicketsStore.Result.UpdateTicketsEmptyState(
                                    message.toCommonLocalListEmptyErrorState(),
                                    TicketType.Used,
                                    false
                                )
                            )
                        }
                    },
                )
            }
        }.collectLatest { response ->
            dispatch(TicketsStore.Result.UpdateScreenState(response.loading.toLoadingLceState()))
            dispatch(TicketsStore.Result.UpdateTicketPagedLoadingState(response.loadingStatus.toLoadingState(), TicketType.Used))
            response.data?.let { data ->
                if (data.isEmpty()) {
                    updateTicketsEmptyState(TicketType.Used)
                } else {
                    dispatch(TicketsStore.Result.UsedTicketsLoaded(data))
                }
            }
        }
    }

    /**
     * Builds the "no tickets" placeholder for one tab. For Active it uses the active title and
     * subtitle, and for Used the used pair. The image, size and LOCAL_LIST type are the same for
     * both.
     */
    private suspend fun updateTicketsEmptyState(type: TicketType) {
        val title = when (type) {
            TicketType.Active -> ResourceString.Res(R.string.tickets_active_empty_state_title)
            TicketType.Used -> ResourceString.Res(R.string.tickets_used_empty_state_title)
        }

        val subtitle = when (type) {
            TicketType.Active -> ResourceString.Res(R.string.tickets_active_empty_state_subtitle)
            TicketType.Used -> ResourceString.Res(R.string.tickets_used_empty_state_subtitle)
        }

        val emptyState = EmptyErrorState(
            image = R.drawable.ic_empty_state_gpb,
            imageSize = ImageSize.MEDIUM,
            title = title,
            text = subtitle,
            viewType = EmptyErrorStateType.LOCAL_LIST,
        )
        // The true flag marks this as an empty-data state rather than the error state sent from
        // the observers' error callbacks.
        dispatch(TicketsStore.Result.UpdateTicketsEmptyState(emptyState, type, true))
    }

    /**
     * Handles user intents. Navigation intents only publish labels. Loading intents act on the
     * replicas, and their outcome comes back through the observers' collectors.
     */
    override suspend fun executeIntent(intent: TicketsStore.Intent, getState: () -> TicketsStore.State) {
        when (intent) {

            is TicketsStore.Intent.OnBackPressed -> {
                publish(TicketsStore.Label.Back)
            }

            is TicketsStore.Intent.OnStart -> {
                // Turns on observation of both replicas through the shared isEnabled flow.
                isActive.value = true
            }

            is TicketsStore.Intent.OnStop -> {
                // Turns it off again. The observers stay attached and only this flag changes.
                isActive.value = false
            }

            is TicketsStore.Intent.OnRefresh -> {
                refreshTickets()
            }

            is TicketsStore.Intent.OnRetry -> {
                retryLoadTickets(intent.type)
            }

            is TicketsStore.Intent.OnScrolledToEnd -> {
                loadNewPage(intent.type)
            }

            is TicketsStore.Intent.OnTicketClicked -> {
                publish(TicketsStore.Label.OpenTicketDetails(intent.params))
            }

            is TicketsStore.Intent.OnBuyTicketClicked -> {
                publish(TicketsStore.Label.Back)
            }

            is TicketsStore.Intent.OnUsedTicketsClicked -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnUsedTicketsClicked1)
            }

            is TicketsStore.Intent.OnPageSelected -> {
                // Stores the selected page so the state records which tab is shown.
                dispatch(TicketsStore.Result.UpdatePageType(intent.currentPage))
            }
        }
    }

    /**
     * Asks the replica for the next page under its fixed key. The new data and paging status
     * arrive later in the matching collector.
     */
    private fun loadNewPage(type: TicketType) {
        when (type) {
            TicketType.Active -> activeTicketsReplica.loadNext(activeKey.value)
            TicketType.Used -> usedTicketsReplica.loadNext(usedKey.value)
        }
    }

    /**
     * IS_LOADING is dispatched before the refresh starts, so the full loading state shows at once.
     * Later responses from the collector then replace it. Only the replica for the given type is
     * refreshed.
     */
    private suspend fun retryLoadTickets(type: TicketType) {
        dispatch(TicketsStore.Result.UpdateScreenState(LceState.IS_LOADING))
        when (type) {
            TicketType.Active -> activeTicketsReplica.refresh(activeKey.value)
            TicketType.Used -> usedTicketsReplica.refresh(usedKey.value)
        }
    }

    /**
     * Pull-to-refresh reloads both tabs, whichever one is visible. It shows IS_REFRESHING instead
     * of the full loading state that a retry uses.
     */
    private suspend fun refreshTickets() {
        dispatch(TicketsStore.Result.UpdateScreenState(LceState.IS_REFRESHING))
        activeTicketsReplica.refresh(activeKey.value)
        usedTicketsReplica.refresh(usedKey.value)
    }
}
