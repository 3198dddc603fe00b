/*
 * Drives the ticket details screen in an MVI store: it turns actions and intents into results that
 * change the state, and into labels that the UI handles for navigation, popups and the receipt web
 * view. On the Init action it starts watching a replica of the ticket details, keyed by the screen
 * parameters. Each emission updates the loading state, the receipt button and the loaded details.
 * The isActive flow is shared with observe: OnStart sets it to true and OnStop sets it to false.
 * The click handlers read the current ticketsDetails through getState, so they can only act once
 * data has been loaded.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import me.aartikov.replica.algebra.normal.withKey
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
import ru.renremex.gorodpay.trainticket.data.AnalyticsEvents
import ru.renremex.gorodpay.trainticket.data.ticketsDetails.TicketsDetailsRepository
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetails
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.Action
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.Intent
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.Label
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.Result
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore.State

/**
 * The app state source, app events handler and error handler are only used here as arguments to
 * processFail when the replica reports an error.
 */
class TicketDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    initialModel: TicketDetailsScreenModel,
    internal val appStateSource: AppStateSource,
    internal val appEventsHandler: AppEventsHandler,
    internal val errorHandler: ErrorHandler,
    private val ticketsDetailsRepository: TicketsDetailsRepository,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    /**
     * Starts false and is passed to observe as its isActive flag, so it tracks the screen between
     * OnStart and OnStop.
     */
    private val isActive = MutableStateFlow(false)

    /**
     * Bound once at construction to initialModel.params, so observe, refresh and retry all act on
     * the same keyed entry.
     */
    private val ticketDetailsReplica = ticketsDetailsRepository
        .getTicketDetailsReplica()
        .withKey(initialModel.params)

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.Init -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.TicketDetailsShowed1)
                // Suspends inside collectLatest for as long as the observed flow runs, so any step
                // placed after this call in Init would not run until collection ends.
                registerTicketDetailsObserver()
            }
        }
    }

    private suspend fun registerTicketDetailsObserver() {
        ticketDetailsReplica.observe(
            scope,
            observerActive = isActive,
            onError = { event, _ ->
                getJob {
                    // Sets LOADED before the error is handled, so a loading or refreshing
                    // indicator does not stay on beside the error.
                    dispatch(Result.UpdateScreenState(LceState.LOADED))

                    // Sends a logout to the UI as Label.Logout with its origin; all other failures
                    // come back through onCommonError.
                    processFail(
                        errorHandler = errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        throwable = event.exception,
                        ioDispatcher = ioDispatcher,
                        onLogout = { fromWhere ->
                            publish(Label.Logout(fromWhere))
                        },
                        onMessage = { _, errorState ->
                            if (getState().ticketsDetails != null) {
                                // If details were already shown, for example when a refresh fails,
                                // the content is kept and a popup is shown; with nothing loaded, a
                                // full-screen empty error state replaces the content.
                                publish(Label.ShowPopup(errorState.toCommonPopupError()))
                            } else {
                                dispatch(Result.ErrorStateUpdated(errorState.toCommonGlobalEmptyErrorState()))
                            }
                        }
                    )
                }
            }
        )
            .collectLatest { data ->
                dispatch(Result.UpdateScreenState(data.loading.toLoadingLceState()))
                // Emissions that only report loading, with no data yet, update the LCE state and
                // stop here.
                val ticketDetails = data.data ?: return@collectLatest
                // For a round trip, only ticketFrom's receipt is used; ticketTo's receipt never
                // decides whether the check is enabled.
                val receiptUrl = when (ticketDetails) {
                    is TicketDetails.FromTo -> ticketDetails.ticketFrom.receiptUrl
                    is TicketDetails.Single -> ticketDetails.receiptUrl
                }
                // The check action is enabled only when a receipt URL exists, which is the same
                // condition showCheck uses to publish the web view label.
                dispatch(Result.UpdateTicketCheckEnabled(receiptUrl != null))
                dispatch(Result.TicketDetailsLoaded(ticket = ticketDetails))
            }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> processBackPressed()
            is Intent.OnStart -> processStart()
            is Intent.OnStop -> isActive.value = false
            is Intent.OnRefresh -> processRefresh()
            is Intent.OnRetry -> processRetry()
            is Intent.OnTicketDetailsInfoClicked -> processTicketDetailsInfo()
            is Intent.OnWatchRouteClicked -> processTrainRouteClicked(intent.orderId)
            is Intent.UpdateIsExpandTicket -> processUpdateIsExpandTicket(intent.orderId)
            is Intent.ReceiveCheck -> showCheck()
            is Intent.OnValidationBarCodeClicked -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnBarCodeValidationClicked1)
            }
        }
    }

    private suspend fun processBackPressed() {
        // Clears the locally stored receipts folder before the Back label, so leaving the screen
        // removes the downloaded receipt files.
        ticketsDetailsRepository.deleteTicketReceiptsFolder()
        publish(Label.Back)
    }

    private suspend fun processStart() {
        isActive.value = true
        // Clears the check-loading flag every time the screen becomes visible.
        dispatch(Result.UpdateIsLoadingTicketCheck(false))
    }

    private suspend fun processRefresh() {
        // IS_REFRESHING is kept until the replica's next emission overwrites it through the
        // loading-state dispatch in the collector.
        dispatch(Result.UpdateScreenState(LceState.IS_REFRESHING))
        ticketDetailsReplica.refresh()
    }

    private suspend fun processRetry() {
        // Retry shows the full loading state instead of the pull-to-refresh state, but it triggers
        // the same replica refresh.
        dispatch(Result.UpdateScreenState(LceState.IS_LOADING))
        ticketDetailsReplica.refresh()
    }

    private suspend fun showCheck() {
        // Dispatched without an orderId, unlike the per-ticket toggle in
        // processUpdateIsExpandTicket.
        dispatch(Result.UpdateIsExpandTicket())
        dispatch(Result.UpdateIsLoadingTicketCheck(true))

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnGetCheckClicked1)

        // This resolves to null when no details have loaded yet, and then no label is published.
        val ticketReceipt = when (val ticketsDetails = getState().ticketsDetails) {
            is TicketDetails.FromTo -> {
                ticketsDetails.ticketFrom.receiptUrl
            }

            is TicketDetails.Single -> {
                ticketsDetails.receiptUrl
            }

            else -> null
        }
        if (ticketReceipt != null) {
            publish(
                Label.OpenCheckWebView(
                    url = ticketReceipt
                )
            )
        }

        // Reset whether or not a URL was found, so the loading flag never stays true after this
        // method returns.
        dispatch(Result.UpdateIsLoadingTicketCheck(false))
    }

    private suspend fun processTicketDetailsInfo() {
        // Dispatched before InfoScreen is published, so the state change is sent before the label.
        dispatch(Result.UpdateIsExpandTicket())

        publish(Label.InfoScreen)

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTicketDetailsInformerClicked1)
    }

    private suspend fun processTrainRouteClicked(orderId: OrderId) {
        // In a round trip, any orderId that does not match ticketFrom falls to ticketTo, even an
        // orderId that matches neither. If ticketFrom has orderId A and the click carries B,
        // ticketTo's info is opened.
        val train = when (val ticketDetails = getState().ticketsDetails) {
            is TicketDetails.FromTo -> {
                if (ticketDetails.ticketFrom.orderId == orderId) {
                    ticketDetails.ticketFrom.info
                } else {
                    ticketDetails.ticketTo.info
                }
            }

            is TicketDetails.Single -> {
                ticketDetails.info
            }

            else -> null
        }
        // No expand result and no navigation happen until details with train info are in the
        // state.
        if (train != null) {
            dispatch(Result.UpdateIsExpandTicket())

            publish(
                Label.OpenTrainRoute(
                    routeInfo = train
                )
            )
        }
    }

    private suspend fun processUpdateIsExpandTicket(orderId: OrderId) {
        // The event is chosen from the state before the toggle at the next dispatch, so a ticket
        // that is collapsed now (isExpanded false) logs the expand event.
        val analyticsEvent = when (val ticketsDetails = getState().ticketsDetails) {
            is TicketDetails.FromTo -> {
                when (orderId) {
                    ticketsDetails.ticketFrom.orderId -> {
                        if (!ticketsDetails.ticketFrom.isExpanded) {
                            AnalyticsEvents.OnExpandBarCodeClicked1
                        } else {
                            AnalyticsEvents.OnRollUpBarCodeClicked1
                        }
                    }

                    ticketsDetails.ticketTo.orderId -> {
                        if (!ticketsDetails.ticketTo.isExpanded) {
                            AnalyticsEvents.OnExpandBarCodeClicked1
                        } else {
                            AnalyticsEvents.OnRollUpBarCodeClicked1
                        }
                    }

                    else -> {
                        // An orderId that matches neither leg logs no event, but the toggle result
                        // is still dispatched below.
                        null
                    }
                }
            }

            is TicketDetails.Single -> {
                if (!ticketsDetails.isExpanded) {
                    AnalyticsEvents.OnExpandBarCodeClicked1
                } else {
                    AnalyticsEvents.OnRollUpBarCodeClicked1
                }
            }

            else -> null
        }

        // This always runs, even when no analytics event was chosen, so the reducer decides what
        // an unmatched orderId does.
        dispatch(Result.UpdateIsExpandTicket(orderId = orderId))

        if (analyticsEvent != null) {
            analyticsManager.sendAnalyticEvent(analyticsEvent)
        }
    }
}
