/*
 * Drives a train timetable screen in an MVI store by turning intents and replica data into Results
 * and Labels. On Init it starts two long-running observers: one loads timetable tickets for the
 * current query, and one loads saved favorite routes to work out whether the current route is a
 * favorite. User actions change the shared searchTrainsQueryStateFlow (station pair and date),
 * which is handed to the timetable observer, and mirror the same change into state via
 * RouteUpdated or DateSelected. Failures from either replica, or from adding a favorite, go
 * through ErrorHandler with processRetry as the retry task.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.time.LocalDate
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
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
import ru.renremex.gorodpay.trainticket.data.timetable.TimeTableRepository
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TimeTableQuery
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableStore.Action
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableStore.Intent
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableStore.Label
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableStore.Result
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableStore.State
import ru.renremex.gorodpay.trainticket.presentation.model.FavoriteSnackBarState

class TimeTableExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    timeTableRepository: TimeTableRepository,
    initialModel: TimeTableScreenModel,
    internal val appStateSource: AppStateSource,
    internal val appEventsHandler: AppEventsHandler,
    internal val errorHandler: ErrorHandler,
    internal val favoriteRoutesRepository: FavoriteRoutesRepository,
    internal val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(
    dispatchersProvider = dispatchersProvider
) {

    /**
     * Holds the current search query. It starts with the stations from initialModel and today's
     * date. Station and date handlers emit copies of it, the timetable observe call receives it,
     * and the favorites observer reads its value when comparing station ids.
     */
    internal val searchTrainsQueryStateFlow: MutableStateFlow<TimeTableQuery> =
        MutableStateFlow(
            TimeTableQuery(
                stationInfo = initialModel.stationInfo,
                dispatchDate = LocalDate.now()
            )
        )

    /**
     * Starts false and is only changed by the OnStart and OnStop intents; the same flow is passed
     * to both observe calls.
     */
    private val isActive = MutableStateFlow(false)

    /**
     * Both replicas are fetched once at construction, and the refresh, retry and station-change
     * handlers refresh these same instances.
     */
    private val timeTableReplica = timeTableRepository.getTimeTableTicketsReplica()
    private val favoritesReplica = favoriteRoutesRepository.getFavoritesReplica()

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            // Each observer gets its own job because collectLatest suspends while its flow keeps
            // emitting. Running both in one job would hold back the favorites observer until the
            // timetable flow ends.
            Action.Init -> {
                getJob {
                    registerSearchObserver()
                }

                getJob {
                    registerFavoriteObserver()
                }
                // processRefresh sends this same event, so it fires on the first show and again on
                // every refresh.
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.FromToTrainTicketsShowed1)
            }

            else -> Unit
        }
    }

    /**
     * Recomputes isFavorite whenever the favorites list emits. Emissions with null data dispatch
     * nothing, so isFavorite keeps its last value. Loading errors start a separate job that hands
     * the exception to processFail, and its loading switch is shown as screen state.
     */
    private suspend fun registerFavoriteObserver() {
        favoritesReplica.observe(
            scope,
            isActive
        ) { loadingError, _ ->
            getJob {
                onFavoriteLoadFailed(loadingError)
            }
        }.collectLatest { result ->
            result.data?.let { routes ->
                val stationInfo = searchTrainsQueryStateFlow.value.stationInfo

                // The current route is a favorite when both station ids match a saved route
                val matchingRoute = routes.find { favoriteRoute ->
                    val fromMatch =
                        favoriteRoute.stationInfo.fromStation?.id == stationInfo.fromStation?.id
                    // Ids are compared with nullable equality, so two missing stations match. For
                    // example, a saved route with no from station matches a query with no from
                    // station if the to ids agree.
                    val toMatch =
                        favoriteRoute.stationInfo.toStation?.id == stationInfo.toStation?.id

                    fromMatch && toMatch
                }
                // An empty list, or no match, yields find == null and dispatches false.
                dispatch(
                    Result.IsFavoriteUpdated(
                        matchingRoute != null
                    )
                )
            }
        }

    }

    /**
     * Each emission first maps its loading flag to screen state. Non-null data then becomes either
     * an empty state or a loaded ticket page. Null data changes only the loading state.
     */
    private suspend fun registerSearchObserver() {

        timeTableReplica
            .observe(
                scope,
                isActive,
                searchTrainsQueryStateFlow
            ) { loadingError, _ ->
                getJob {
                    handleSearchFailure(loadingError)
                }
            }
            .collectLatest { data ->
                dispatch(Result.UpdateScreenState(data.loading.toLoadingLceState()))

                data.data?.let { value ->
                    if (value.isEmpty()) {
                        // An empty result is shown as an empty state, not as a ticket page with no
                        // items.
                        dispatch(Result.UpdateErrorState(getEmptyState()))
                    } else {
                        dispatch(Result.TimeTableTicketsPageLoaded(value))
                    }
                }
            }
    }

    /**
     * Picks the same-stations message when the state's to and from stations are equal under ==,
     * which also holds when both are null. Otherwise it picks the generic empty-timetable message.
     * It reads State rather than the query flow, and the handlers keep the two in step by
     * dispatching RouteUpdated after emitting.
     */
    private fun getEmptyState(): EmptyErrorState =
        if (getState().stationInfo.toStation == getState().stationInfo.fromStation) EmptyErrorState(
            image = R.drawable.ic_empty_state_gpb,
            imageSize = ImageSize.MEDIUM,
            title = ResourceString.Res(R.string.timetable_same_stations_title),
            text = ResourceString.Res(R.string.timetable_same_stations_text),
            viewType = EmptyErrorStateType.LOCAL_LIST
        ) else {
            EmptyErrorState(
                image = R.drawable.ic_empty_state_gpb,
                imageSize = ImageSize.MEDIUM,
                title = ResourceString.Res(R.string.timetable_empty_state_title),
                text = ResourceString.Res(R.string.timetable_empty_state_text),
                viewType = EmptyErrorStateType.LOCAL_LIST
            )
        }

    @Suppress("DuplicatedCode")
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        // Every intent is handled by exactly one branch. OnStart and OnStop only toggle isActive,
        // and navigation intents publish Labels.
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnSelectDateClicked -> processSelectDate()
            is Intent.OnToFromClicked -> processFromToClicked(intent.type)
            is Intent.OnSearchStationResult -> processSearchStationResult(intent.searchStation)
            is Intent.OnDateSelected -> processDateSelected(intent.date)
            is Intent.OnRotateClicked -> processStationsRotate()
            is Intent.OnRetry -> processRetry()
            is Intent.OnRefresh -> processRefresh()
            is Intent.OnBuyTicketClicked -> processBuyTicketClicked()
            is Intent.OnTimeTableTicketClicked -> processTimeTableClicked(intent.id)
            is Intent.OnBuildRouteClicked -> processBuildRouteClicked(intent.id)
            is Intent.OnStop -> isActive.value = false
            is Intent.OnStart -> isActive.value = true
            is Intent.UpdateIsFavorites -> processUpdateIsFavorites()
            is Intent.AddFavoriteRoute -> processAddFavoriteRoute(intent.stationInfo)
            is Intent.OnResume -> {
                // Refreshes only when tickets are already shown, so a screen still loading is not
                // switched to the refreshing state.
                if(getState().timeTableTickets.isNotEmpty())processRefresh()
            }

            is Intent.OnSwitchStateChanged -> processSwitchStateChanged(intent.isChecked)

            is Intent.OnDispatchedTrainsClicked -> processUpdateIsDispatchedTrainsExpanded()
            is Intent.OnBackTicketChooseConfirmed -> processBackTicketFlow(intent.email)
        }
    }

    /**
     * Starts choosing the return ticket. It stores the email, clears the selection, enables the
     * back-ticket flow, collapses dispatched trains, and then reverses the route and resets the
     * date to today.
     */
    private suspend fun processBackTicketFlow(email: String) {
        dispatch(Result.UpdateEmail(email))
        dispatch(Result.SelectedTimeTableDataUpdated(null))
        dispatch(Result.UpdateBackTicketFlow(true))
        dispatch(Result.UpdateIsDispatchedTrainsExpanded(false))

        val fromStation = getState().stationInfo.fromStation
        val toStation = getState().stationInfo.toStation
        // Swaps the ends, so a route from A to B becomes from B to A.
        val stationInfo = StationInfo(
            fromStation = toStation,
            toStation = fromStation
        )
        // The new query reaches the timetable observer, which loads tickets for the reversed
        // route.
        searchTrainsQueryStateFlow.emit(
            searchTrainsQueryStateFlow.value.copy(
                stationInfo = stationInfo,
                dispatchDate = LocalDate.now()
            )
        )
        // The favorites observer reads the query only when the favorites list emits, so it is
        // refreshed to re-evaluate isFavorite for the reversed route.
        favoritesReplica.refresh()
        dispatch(Result.RouteUpdated(stationInfo))
        dispatch(Result.DateSelected(LocalDate.now()))
    }

    private suspend fun processUpdateIsDispatchedTrainsExpanded() {
        // The event is sent only when the section is collapsed before the dispatch below.
        if(!getState().isDispatchedTrainsExpanded){
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnDispatchedTrainsClicked1)
        }
        // Dispatched with no argument, unlike the explicit false used in processRefresh and
        // processBackTicketFlow.
        dispatch(
            Result.UpdateIsDispatchedTrainsExpanded()
        )
    }

    private suspend fun processSwitchStateChanged(isChecked: Boolean) {
        // The event depends only on the current state being false, not on isChecked.
        if(!getState().isBackTicketAvailable){
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnNeedReturnTicketClicked1)
        }
        dispatch(Result.UpdateBackTicketAvailable(isChecked))
    }

    private suspend fun processTimeTableClicked(id: UUID) {
        getState().timeTableTickets.firstOrNull { it.id == id }?.let { timeTableTicket ->
            if (timeTableTicket.info.isOutdated == false) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnRouteClicked1)
                dispatch(Result.SelectedTimeTableDataUpdated(timeTableTicket))
            }
        }
    }

    /**
     * Unlike processRetry, shows IS_REFRESHING, collapses dispatched trains, refreshes only the
     * timetable and sends the show event.
     */
    private suspend fun processRefresh() {
        dispatch(Result.UpdateScreenState(LceState.IS_REFRESHING))
        dispatch(Result.SelectedTimeTableDataUpdated(null))
        dispatch(Result.UpdateIsDispatchedTrainsExpanded(false))
        timeTableReplica.refresh(searchTrainsQueryStateFlow.value)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.FromToTrainTicketsShowed1)
    }

    /**
     * Shows full loading and refreshes both replicas; it is also the retry task for every
     * processFail call here.
     */
    private suspend fun processRetry() {
        dispatch(Result.UpdateScreenState(LceState.IS_LOADING))
        dispatch(Result.SelectedTimeTableDataUpdated(null))
        timeTableReplica.refresh(searchTrainsQueryStateFlow.value)
        favoritesReplica.refresh()
    }

    /**
     * Reverses the route but keeps the selected date, unlike processBackTicketFlow.
     */
    private suspend fun processStationsRotate() {
        val fromStation = getState().stationInfo.fromStation
        val toStation = getState().stationInfo.toStation
        val stationInfo = StationInfo(
            fromStation = toStation,
            toStation = fromStation
        )
        searchTrainsQueryStateFlow.emit(
            searchTrainsQueryStateFlow.value.copy(
                stationInfo = stationInfo,
            )
        )
        favoritesReplica.refresh()
        dispatch(Result.SelectedTimeTableDataUpdated(null))
        dispatch(Result.RouteUpdated(stationInfo))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnChangeStationsClicked1)
    }

    private suspend fun processSearchStationResult(searchStation: SearchStation) {
        // Replaces only the side named by the search type and keeps the other station from state.
        val stationInfo = when (searchStation.type) {
            FromToType.FROM -> StationInfo(
                fromStation = searchStation.station,
                toStation = getState().stationInfo.toStation
            )

            FromToType.TO -> StationInfo(
                fromStation = getState().stationInfo.fromStation,
                toStation = searchStation.station
            )
        }
        searchTrainsQueryStateFlow.emit(
            searchTrainsQueryStateFlow.value.copy(
                stationInfo = stationInfo,
            )
        )
        favoritesReplica.refresh()
        dispatch(Result.SelectedTimeTableDataUpdated(null))
        dispatch(Result.RouteUpdated(stationInfo))
    }

    private suspend fun processDateSelected(date: LocalDate) {
        // Every date other than today, including dates further ahead, sends the tomorrow event.
        if(date == LocalDate.now()){
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTodayClicked1)
        }
        else{
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTomorrowClicked1)
        }
        // The station pair is kept and only the date changes. Favorites are not refreshed because
        // the route is unchanged.
        searchTrainsQueryStateFlow.emit(
            searchTrainsQueryStateFlow.value.copy(
                dispatchDate = date
            )
        )
        dispatch(Result.SelectedTimeTableDataUpdated(null))
        dispatch(Result.DateSelected(date))
    }

    private suspend fun processSelectDate() {
        publish(Label.ShowDatePicker)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnChoseDateClicked1)
    }

    private suspend fun processFromToClicked(type: FromToType) {
        val station = when (type) {
            FromToType.FROM -> getState().stationInfo.fromStation
            FromToType.TO -> getState().stationInfo.toStation
        }
        // Passes the current station for that side, possibly null, to the search screen.
        publish(Label.OpenSearchStation(SearchStation(type, station)))
    }

    private suspend fun processBuyTicketClicked() {
        // The event is sent before any checks, even when the method then returns without
        // navigating.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnChoseTicketClicked1)
        val ticket = getState().selectedTicket ?: return

        val stationInfo = ticket.info.stationInfo
        val fromStationFullName = ticket.fromStationFullName
        val toStationFullName = ticket.toStationFullName

        val fromStation = stationInfo.fromStation ?: return
        val toStation = stationInfo.toStation ?: return

        // Keeps the station ids but takes the display names from the ticket's full-name fields.
        val updatedInfo = StationInfo(
            fromStation = Station(
                fromStation.id,
                fromStationFullName
            ),
            toStation = Station(
                toStation.id,
                toStationFullName
            )
        )
        // In the back flow the pair is (stored outbound info, this ticket), and the method returns
        // if no outbound info was stored. Otherwise this ticket is the outbound half with a null
        // return, and it is stored for the later back flow when a return ticket is wanted.
        val tickets = if (getState().isBackTicketFlow) {
            val toTicketInfo = getState().toTicketInfo ?: return
            toTicketInfo to ticket.info.copy(stationInfo = updatedInfo)
        } else {
            if (getState().isBackTicketAvailable) {
                dispatch(Result.UpdateToTicketInfo(ticket.info.copy(stationInfo = updatedInfo)))
            }
            ticket.info.copy(stationInfo = updatedInfo) to null
        }

        // Mirrors the ticket pairing for providers, with the same early return when the stored
        // outbound provider is missing.
        val ticketProviders = if (getState().isBackTicketFlow) {
            val toTicketProvider = getState().toTicketProvider ?: return
            toTicketProvider to ticket.provider
        } else {
            if (getState().isBackTicketAvailable) {
                dispatch(Result.UpdateToTicketProvider(ticket.provider))
            }

            ticket.provider to null
        }

        // The third and last arguments are passed by position: the back-ticket flag and the second
        // provider.
        publish(
            Label.OpenBuyTicketScreen(
                toBuyInfo = tickets.first,
                backBuyInfo = tickets.second,
                getState().isBackTicketAvailable,
                email = getState().email,
                toTicketProvider = ticketProviders.first,
                ticketProviders.second
            )
        )
    }

    private suspend fun processBuildRouteClicked(ticketId: UUID) {
        // An unknown id publishes nothing.
        val timeTableTicket = getState().timeTableTickets.firstOrNull { it.id == ticketId } ?: return
        publish(
            Label.OpenTrainRoute(
                routeInfo = timeTableTicket.info,
                provider = timeTableTicket.provider
            )
        )
    }

    private suspend fun processUpdateIsFavorites() {
        // Acts as a toggle: a non-favorite route opens the add screen, and a favorite one asks to
        // confirm deletion.
        if (!getState().isFavorite) {
            publish(
                Label.OpenAddFavoriteRouteScreen(
                    stationInfo = searchTrainsQueryStateFlow.value.stationInfo,
                )
            )
        } else {
            publish(showDeleteFavoriteItemDialog())
        }
    }

    private fun showDeleteFavoriteItemDialog(): Label {
        // Sent when the dialog is built, before the user chooses.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnRemoveFavoriteClicked1)
        return Label.ShowDialog(
            model = DialogMessage.Confirm(
                message = ResourceString.Res(R.string.train_ticket_dialog_title),
                positiveButton = ResourceString.Res(R.string.common_delete_button),
                negativeButton = ResourceString.Res(R.string.common_leave_button),
                isGpbAlertTheme = true,
                onResult = { result ->
                    when (result) {
                        // Only OK removes the route. The callback is not suspending, so removal
                        // runs in a launched coroutine and uses the query's station pair as it is
                        // when the user confirms.
                        MessageResult.OK -> {
                            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnRemoveFavoriteFromDialogClicked1)
                            scope.launch {
                                deleteFavoriteRouteAndNotify()
                            }
                        }

                        else -> Unit
                    }
                }
            )
        )
    }

    private suspend fun processAddFavoriteRoute(stationInfo: StationInfo) {
        // A failed add is routed to processFail with the same retry task as the replica errors.
        // The snackbar is set only on success.
        runCatching { favoriteRoutesRepository.addFavoriteRoute(stationInfo) }
            .onSuccess {
                dispatch(
                    Result.FavoriteSnackBarStateUpdated(
                        FavoriteSnackBarState.Added
                    )
                )
                // Reset the snackbar state shortly after it was shown
                delay(100L)
                // Setting the state back to null lets a later Added value be dispatched as a new
                // change.
                dispatch(Result.FavoriteSnackBarStateUpdated(null))
            }
            .onFailure { error ->
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    error,
                    ioDispatcher,
                    onLogout = { scenarioName -> onAddFavoriteRouteLogout(scenarioName) },
                    onMessage = { exception, infoErrorMessage -> onAddFavoriteRouteError(exception, infoErrorMessage) }
                )
            }

    }
}
