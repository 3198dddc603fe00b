/*
 * Declares a single top-level integer constant that is visible across this package.
 * Drives the train-ticket main screen for an MVI store by turning store actions and intents into
 * state results and navigation labels. On the Init action it starts two long-lived observers, one
 * over the active-tickets replica and one over the paged favorite-routes replica. Both observers
 * are gated by the shared isActive flow, which the OnStart and OnStop intents toggle. Replica
 * emissions become loading, list or empty-state results. Intents fire navigation labels, analytics
 * events and repository calls for purchase results, station selection and favorite-route changes.
 */
package ru.renremex.gorodpay.trainticket.domain.main

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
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
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.data.AnalyticsEvents
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.FavoriteRoutesRepository
import ru.renremex.gorodpay.trainticket.data.tickets.TicketsRepository
import ru.renremex.gorodpay.trainticket.domain.dto.BuyResult
import ru.renremex.gorodpay.trainticket.domain.dto.BuyResultType
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.domain.dto.TicketReceiptParams
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType

const val SUCCESS_BOUGHT_STATE_REQUEST = 1

/**
 * Receives dispatchers, app state and event handlers, repositories and analytics through
 * injection. Repository failures go to the shared processFail helper together with errorHandler,
 * appStateSource and appEventsHandler.
 */
class TrainTicketExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    internal val appStateSource: AppStateSource,
    internal val appEventsHandler: AppEventsHandler,
    internal val errorHandler: ErrorHandler,
    private val ticketsRepository: TicketsRepository,
    private val favoriteRoutesRepository: FavoriteRoutesRepository,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<TrainTicketStore.Intent, TrainTicketStore.Action, TrainTicketStore.State, TrainTicketStore.Result, TrainTicketStore.Label>(
    dispatchersProvider
) {

    /**
     * Passed as `active` to both replica observers. It starts false, so neither replica is
     * observed as active until an OnStart intent sets it to true.
     */
    private val isActive = MutableStateFlow(false)
    /**
     * Key flow for the tickets replica. Nothing in this class changes it, so the tickets replica
     * is always keyed by TicketType.Active. refreshTickets reads its current value.
     */
    private val activeKey = MutableStateFlow(TicketType.Active)
    /**
     * Both replicas are fetched once, when the executor is built. The same instances are used by
     * the observers, by refreshTickets and by loadNext, so a refresh is delivered through the
     * running collectors.
     */
    private val ticketsReplica = ticketsRepository.getActiveTicketsReplica()
    private val favoriteRouteReplica = favoriteRoutesRepository.getFavoritesReplica()

    override suspend fun executeAction(
        action: TrainTicketStore.Action,
        getState: () -> TrainTicketStore.State
    ) {
        // Init starts both observers through getJob. Each observer suspends in collectLatest for
        // as long as it runs.
        when (action) {
            is TrainTicketStore.Action.Init -> {
                getJob { observeActiveTickets() }
                getJob { observeFavoriteRoutes() }
            }
        }
    }

    /**
     * Every emission first dispatches the loading state and then, once data exists, either the
     * ticket list or the empty state.
     */
    private suspend fun observeActiveTickets() {
        ticketsReplica
            .observe(
                observerCoroutineScope = scope,
                observerActive = isActive,
                key = activeKey,
                onError = { error, _ ->
                    getJob {
                        // Replica errors do not reach the collector. They are passed to
                        // processFail inside getJob, the same wrapper used to start the observers.
                        ObserveActiveTicketsFail(this, error)()
                    }
                }
            )
            .collectLatest { resource ->
                dispatch(TrainTicketStore.Result.UpdateScreenState(resource.loading.toLoadingLceState()))
                // While data is null, only the loading state is dispatched, and the previously
                // shown list or empty state stays as it was.
                resource.data?.let {
                    when {
                        // An empty list dispatches the empty state instead, so TicketsLoaded is
                        // never dispatched with an empty list.
                        it.isEmpty() -> dispatch(TrainTicketStore.Result.UpdateTicketEmptyState(getTicketEmptyState()))
                        else -> dispatch(TrainTicketStore.Result.TicketsLoaded(it))
                    }
                }

            }
    }

    /**
     * Unlike the tickets observer, this observe call has no key flow. The loading status maps to a
     * paged loading state because more pages are requested through loadNext when the list is
     * scrolled to the end.
     */
    private suspend fun observeFavoriteRoutes() {
        favoriteRouteReplica
            .observe(
                observerCoroutineScope = scope,
                observerActive = isActive,
                onError = { error, _ ->
                    getJob {
                        ObserveFavoriteRoutesFail(this, error)()
                    }
                }
            )
            .collectLatest { resource ->
                dispatch(
                    TrainTicketStore.Result.UpdateFavoritePagedLoadingState(
                        resource.loadingStatus.toLoadingState()
                    )
                )
                // Null data leaves the current favorites or empty state unchanged, and only the
                // paged loading state is updated.
                resource.data?.let {
                    when {
                        // An empty page result shows the favorites empty state rather than
                        // dispatching an empty FavoriteRoutersLoaded.
                        it.isEmpty() -> dispatch(TrainTicketStore.Result.UpdateFavoriteRouteEmptyState(
                            getFavoriteRouteEmptyState()
                        ))
                        else -> dispatch(TrainTicketStore.Result.FavoriteRoutersLoaded(it))
                    }
                }
            }
    }

    /**
     * Differs from the favorite-route empty state only in its title and description strings. Both
     * use the same image, the small size and the LOCAL type.
     */
    private fun getTicketEmptyState(): EmptyErrorState {
        return EmptyErrorState(
            image = R.drawable.ic_empty_state_gpb,
            imageSize = ImageSize.SMALL,
            title = ResourceString.Res(R.string.train_ticket_empty_title),
            text = ResourceString.Res(R.string.train_ticket_empty_subtitle),
            viewType = EmptyErrorStateType.LOCAL,
        )
    }

    private fun getFavoriteRouteEmptyState(): EmptyErrorState {
        return EmptyErrorState(
            image = R.drawable.ic_empty_state_gpb,
            imageSize = ImageSize.SMALL,
            title = ResourceString.Res(R.string.train_ticket_favorite_empty_title),
            text = ResourceString.Res(R.string.train_ticket_favorite_empty_subtitle),
            viewType = EmptyErrorStateType.LOCAL,
        )
    }

    override suspend fun executeIntent(
        intent: TrainTicketStore.Intent,
        getState: () -> TrainTicketStore.State
    ) {
        // Intents that only navigate publish labels directly. Everything else goes through helpers
        // that may dispatch results, call repositories or send analytics.
        when (intent) {
            is TrainTicketStore.Intent.OnBackPressed -> publish(TrainTicketStore.Label.Back)
            is TrainTicketStore.Intent.OnStart -> isActive.value = true
            is TrainTicketStore.Intent.OnStop -> isActive.value = false
            is TrainTicketStore.Intent.OnRefresh -> refreshTickets()
            is TrainTicketStore.Intent.OnAllTicketsPressed -> processAllTicketClicked()
            is TrainTicketStore.Intent.OnTicketDetailsPressed -> processTicketDetailsClicked(intent.id, intent.orderId)
            is TrainTicketStore.Intent.OnSearchStationPressed -> processSearchStationClicked(intent.type)
            is TrainTicketStore.Intent.OnRotatePressed -> processStationRotate()
            is TrainTicketStore.Intent.OnSearchStationResult -> processStationChanged(intent.stationInfo)
            is TrainTicketStore.Intent.OnBuyTicketResult -> processBuyResult(intent.result)
            is TrainTicketStore.Intent.OnSuccessStateResult -> processBoughtPopupResult(intent.isButtonClicked)
            is TrainTicketStore.Intent.OnTicketDetailsInfoClicked -> processTicketDetailsInfo()
            is TrainTicketStore.Intent.OnSearchRouteClicked -> processFavoriteRouteClicked(intent.stationInfo)
            is TrainTicketStore.Intent.OnFavoriteRouteIconClicked -> {
                // Clicking the icon only shows a confirmation dialog. The route is deleted only if
                // the user confirms it there.
                publish(
                    showDeleteFavoriteItemDialog(intent.item.stationInfo)
                )
            }
            is TrainTicketStore.Intent.OnAddFavoriteRouteClicked -> processOpenAddFavoriteRoute()
            is TrainTicketStore.Intent.AddFavoriteRoute -> processAddFavoriteRoute(intent.stationInfo)
            is TrainTicketStore.Intent.OnScrolledFavoriteToEnd -> favoriteRouteReplica.loadNext()
        }
    }

    /**
     * Refreshes the user's tickets first, whatever the outcome, and then shows a popup or opens
     * the bought ticket's details.
     */
    private suspend fun processBuyResult(result: BuyResult) {
        ticketsRepository.refreshUserTickets()
        val invoiceId = result.invoiceId
        // The success path needs both a SUCCESS type and a non-null invoiceId. For example,
        // SUCCESS with a null invoiceId enters this branch, matches else and shows nothing.
        if (invoiceId == null || result.resultType != BuyResultType.SUCCESS) {
            val message = when (result.resultType) {
                BuyResultType.ERROR -> {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.PaymentErrorShowed1)
                    LceStatePopupScreenModel(
                        title = ResourceString.Res(R.string.error_bought_ticket_title),
                        buttonText = ResourceString.Res(R.string.error_bought_ticket_button_text),
                        image = R.drawable.ic_error_state_gpb,
                        text = ResourceString.Res(R.string.error_bought_ticket_subtitle),
                        isCloseIconVisible = true,
                    )
                }
                BuyResultType.AWAIT -> {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.PaymentAwaitShowed1)
                    LceStatePopupScreenModel(
                        title = ResourceString.Res(R.string.await_bought_ticket_title),
                        buttonText = ResourceString.Res(R.string.common_understand_button),
                        image = R.drawable.ic_error_state_gpb,
                        text = ResourceString.Res( R.string.await_bought_ticket_subtitle),
                        isCloseIconVisible = true,
                    )
                }
                else -> null
            }
            // No popup is published when the result type had no message, such as the
            // SUCCESS-with-null-invoice case.
            message?.let { publish(TrainTicketStore.Label.ShowPopup(it)) }
        } else {
            delay(100)
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.PaymentSuccessShowed1(appStateSource.customerId))
            // No orderId is passed here, so the position is chosen from the invoice id alone, as
            // described in getTicketDetailsParams.
            val params = getTicketDetailsParams(InvoiceId(invoiceId))
            publish(TrainTicketStore.Label.OpenTicketDetails(params))
        }
    }

    private suspend fun refreshTickets() {
        // The refreshing state is dispatched before the refresh calls run. It is then replaced by
        // the next UpdateScreenState that the tickets collector dispatches.
        dispatch(TrainTicketStore.Result.UpdateScreenState(LceState.IS_REFRESHING))
        // Uses the current key, so the refresh hits the same replica entry the observer is
        // collecting.
        ticketsReplica.refresh(activeKey.value)
        favoriteRouteReplica.refresh()
    }

    private suspend fun processAllTicketClicked() {
        publish(TrainTicketStore.Label.OpenTickets)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnAllTicketsClicked1)
    }

    private suspend fun processTicketDetailsClicked(id: InvoiceId, orderId: OrderId) {
        val params = getTicketDetailsParams(id, orderId)
        // Clears any pending bought-ticket id first. This makes a later OnSuccessStateResult
        // return early instead of opening details a second time.
        dispatch(TrainTicketStore.Result.UpdateBoughtTicketId(null))
        publish(TrainTicketStore.Label.OpenTicketDetails(params))
    }

    private suspend fun processBoughtPopupResult(isButtonClicked: Boolean) {
        // Without a bought-ticket id the popup result is ignored. The id is cleared before acting,
        // so each popup result is handled at most once.
        val id = getState().boughtTicketId ?: return
        dispatch(TrainTicketStore.Result.UpdateBoughtTicketId(null))
        // Dismissing the popup without the button only clears the id. Details open and the success
        // event is sent only when the button was clicked.
        if (isButtonClicked) {
            val params = getTicketDetailsParams(id)
            publish(TrainTicketStore.Label.OpenTicketDetails(params))
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.PaymentSuccessShowed1(appStateSource.customerId))
        }
    }

    private suspend fun processTicketDetailsInfo() {
        publish(TrainTicketStore.Label.OpenInfoScreen)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTrainTicketInformerClicked1)
    }

    /**
     * Looks up the ticket by invoice id in the current state. If no ticket matches, or it is not
     * FromTo, the position is null.
     */
    private fun getTicketDetailsParams(id: InvoiceId, orderId: OrderId? = null): TicketDetailsParams {
        val ticket = getState().tickets.firstOrNull { it.invoiceId == id }
        // Position.Second is chosen only when the given orderId equals the return leg's orderId.
        // For example, a FromTo ticket whose toTicket has orderId 7, pressed with orderId 7, opens
        // the second receipt position, while orderId 3 gives null. A null toTicket always gives
        // null.
        return if(ticket is Ticket.FromTo && ticket.toTicket?.let { it.orderId == orderId } == true) {
            TicketDetailsParams(id, TicketReceiptParams.Position.Second)
        } else {
            TicketDetailsParams(id, null)
        }
    }

    private suspend fun processSearchStationClicked(type: FromToType) {
        val station = when (type) {
            // Passes the currently chosen station for that side, which may be null, so the search
            // screen can start from it.
            FromToType.FROM -> getState().stationInfo.fromStation
            FromToType.TO -> getState().stationInfo.toStation
        }
        publish(TrainTicketStore.Label.OpenSearchStation(SearchStation(type, station)))
    }

    private suspend fun processStationRotate() {
        val fromStation = getState().stationInfo.fromStation
        val toStation = getState().stationInfo.toStation
        // Both values are read before the dispatch, so from and to are swapped in one state
        // update.
        dispatch(TrainTicketStore.Result.UpdateStationInfo(StationInfo(toStation, fromStation)))
    }

    private suspend fun processStationChanged(stationInfo: StationInfo) {
        dispatch(TrainTicketStore.Result.UpdateStationInfo(stationInfo))
    }

    private suspend fun processFavoriteRouteClicked(stationInfo: StationInfo?) {
        // A null stationInfo means the route currently entered on screen is used instead of a
        // saved favorite.
        val value = stationInfo ?: getState().stationInfo
        publish(TrainTicketStore.Label.OpenTimetableScreen(value))
    }

    private suspend fun processOpenAddFavoriteRoute() {
        publish(TrainTicketStore.Label.OpenAddFavoriteRouteScreen)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnOnAddFavoriteFromMainClicked1)
    }

    private suspend fun processAddFavoriteRoute(stationInfo: StationInfo) {
        // runCatching catches every exception from the repository call and passes it to onFailure.
        runCatching {
            favoriteRoutesRepository.addFavoriteRoute(stationInfo)
        }.onSuccess {
            // The added flag stays true for one second and is then reset, so it shows as a
            // short-lived confirmation.
            dispatch(TrainTicketStore.Result.UpdateIsFavoriteRouteAdded(true))
            delay(1000)
            dispatch(TrainTicketStore.Result.UpdateIsFavoriteRouteAdded(false))
        }.onFailure { error ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                error,
                ioDispatcher,
                onLogout = AddFavoriteRouteLogout(this)::invoke,
                onMessage = AddFavoriteRoutePopup(this)::invoke
            )
        }
    }

    private fun showDeleteFavoriteItemDialog(stationInfo: StationInfo): TrainTicketStore.Label {
        // This event is sent when the dialog label is built, which happens as soon as the icon is
        // clicked and before the user chooses anything.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnRemoveFavoriteClicked1)
        return TrainTicketStore.Label.ShowDialog(
            model = DialogMessage.Confirm(
                message = ResourceString.Res(R.string.train_ticket_dialog_title),
                positiveButton = ResourceString.Res(R.string.common_delete_button),
                negativeButton = ResourceString.Res(R.string.common_leave_button),
                isGpbAlertTheme = true,
            ) { result ->
                if (result == MessageResult.OK) {
                    // Only MessageResult.OK deletes. Any other result closes the dialog and leaves
                    // the route in place.
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnRemoveFavoriteFromDialogClicked1)
                    // The delete is launched in the executor's scope because the dialog callback
                    // runs outside executeIntent. The removed route then disappears through the
                    // favorites observer.
                    scope.launch { favoriteRoutesRepository.deleteFavoriteRoute(stationInfo) }
                }
            },
        )
    }
}
