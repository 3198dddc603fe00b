/*
 * Shows a train ticket's route as a list of stations and drives the screen through the store's
 * Result and Label types. On Init it starts observing a keyed replica of stations. That
 * observation is gated by an activity flag, which the start and stop intents toggle, and is keyed
 * by a ticket id flow. Each emission updates the loading state and then shows either the station
 * list or an empty state, while an error ends loading and becomes an empty state, a popup or a
 * logout label. Refresh and retry intents clear the empty state and ask the replica to refresh the
 * current key.
 */
package ru.renremex.gorodpay.trainticket.domain.route

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import me.aartikov.replica.keyed.KeyedReplica
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.toLoadingLceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.data.route.RouteRepository
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore.Action
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore.Intent
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore.Label
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore.Result
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore.State

class RouteExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    routeRepository: RouteRepository,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(
    dispatchersProvider = dispatchersProvider
) {

    /**
     * Set true by OnStart and false by OnStop, and the replica observation below loads only while
     * it is true.
     */
    private val isActive = MutableStateFlow(false)

    /**
     * The same key is used for observing and for refresh, so both always target the same ticket
     * id.
     */
    private val ticketIdStateFlow = MutableStateFlow("")

    private val routeReplica: KeyedReplica<String, List<Station>> = routeRepository.getTrainRouteReplica()

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.Init -> getJob {
                observeTrainRoute()
            }
        }
    }

    /**
     * Runs for as long as the Init job lives, and collectLatest drops the handling of an older
     * emission once a newer one arrives.
     */
    private suspend fun observeTrainRoute() {
        // Replica is observed only while the screen is active, keyed by the current ticket id
        routeReplica.observe(
            scope,
            isActive,
            ticketIdStateFlow,
        ) { error, _ ->
            getJob {
                // Loading is ended first so that the error outcome chosen below is not shown under
                // a loading indicator.
                dispatch(
                    Result.UpdateScreenState(LceState.LOADED),
                )
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = error.exception,
                    ioDispatcher = ioDispatcher,
                    onLogout = { publish(Label.Logout(it)) },
                    onMessage = { _, message ->
                        if (getState().stations.isEmpty()) {
                            dispatch(Result.UpdateEmptyState(getEmptyState()))
                        } else {
                            publish(Label.ShowPopup(message.toCommonPopupError()))
                        }
                    },
                )
            }
        }.collectLatest { value ->
            dispatch(
                Result.UpdateScreenState(value.loading.toLoadingLceState())
            )
            // Null data means nothing has loaded yet, so only the loading state changes, while a
            // loaded but empty list shows the empty state rather than an empty station list.
            value.data?.let { data ->
                if (data.isEmpty()) {
                    dispatch(Result.UpdateEmptyState(getEmptyState()))
                } else {
                    dispatch(Result.StationsLoaded(data))
                }
            }
        }
    }

    private fun getEmptyState(): EmptyErrorState {
        return EmptyErrorState(
            image = R.drawable.ic_empty_state_gpb,
            imageSize = ImageSize.MEDIUM,
            title = ResourceString.Res(R.string.route_empty_route_title),
            viewType = EmptyErrorStateType.LOCAL_LIST,
        )
    }

    /**
     * Start and stop only flip isActive, and the observation started by Init reacts to that flag
     * rather than to these intents directly.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnStart -> isActive.value = true
            is Intent.OnStop -> isActive.value = false
            is Intent.OnShowMoreStationClicked -> processShowMoreStationClicked()
            is Intent.OnBuyTicketClicked -> processOnBuyTicketClicked()
            is Intent.OnRefresh -> {
                dispatch(Result.UpdateScreenState(LceState.IS_REFRESHING))
                refreshRoute()
            }
            is Intent.OnRetry -> retryLoadRouteStation()
        }
    }

    /**
     * Differs from a pull refresh only by dispatching IS_LOADING before running the shared refresh
     * steps.
     */
    private suspend fun retryLoadRouteStation() {
        dispatch(Result.UpdateScreenState(LceState.IS_LOADING))
        refreshRoute()
    }

    private suspend fun refreshRoute() {
        // Clears any earlier empty state so the results of the refresh can replace it.
        dispatch(Result.UpdateEmptyState(null))
        routeReplica.refresh(ticketIdStateFlow.value)
    }

    private suspend fun processOnBuyTicketClicked() {
        // When the state holds no provider, the click publishes nothing.
        getState().provider?.let {
            publish(Label.OpenBuyTicket(buyInfo = getState().routeInfo, provider = it))
        }
    }

    private suspend fun processShowMoreStationClicked() {
        dispatch(Result.UpdatedShowMore)
    }
}
