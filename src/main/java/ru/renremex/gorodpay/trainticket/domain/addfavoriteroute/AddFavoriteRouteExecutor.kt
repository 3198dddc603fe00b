/*
 * Turns the screen's init action and user intents into state results and outgoing labels. Init
 * seeds station info from the screen model passed in. Intents can swap the two stations, update
 * the route name, open station search for one side, or return the finished route. State changes go
 * through dispatch to the reducer, while navigation goes out as Back, OpenSearchStation or
 * BackWithResult labels. Each handler reads getState afresh, so it sees results dispatched
 * earlier.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.trainticket.data.AnalyticsEvents
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore.Action
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore.Intent
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore.Label
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore.Result
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore.State
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo

class AddFavoriteRouteExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val initialModel: AddFavoriteRouteScreenModel,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider = dispatchersProvider) {

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.Init -> {
                // A null stationInfo dispatches nothing, so the store's initial state stays as it
                // was.
                if (initialModel.stationInfo != null) {
                    dispatch(Result.UpdateStationInfo(initialModel.stationInfo))
                }
            }
        }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnSearchStationPressed -> processSearchStationClicked(type = intent.type)
            is Intent.OnSearchStationResult -> processStationChanged(stationInfo = intent.stationInfo)
            is Intent.OnRotatePressed -> processStationRotate()
            is Intent.OnAddFavoriteRouteClicked -> processAddFavoriteRoute()
            is Intent.OnRouteNameUpdate -> dispatch(Result.UpdateRouteDescription(intent.routeName))
        }
    }

    private suspend fun processSearchStationClicked(type: FromToType) {
        val searchStation: SearchStation = when (type) {
            // The station already chosen for that side goes into the search request, so search can
            // start from it; for example, TO picks toStation.
            FromToType.FROM -> getState().stationInfo.fromStation
            FromToType.TO -> getState().stationInfo.toStation
        }.let { station ->
            SearchStation(
                type = type,
                station = station,
            )
        }
        publish(Label.OpenSearchStation(searchStation))
    }

    private suspend fun processStationChanged(stationInfo: StationInfo) {
        dispatch(Result.UpdateStationInfo(stationInfo))
    }

    private suspend fun processStationRotate() {
        val currentFromStation = getState().stationInfo.fromStation
        val currentToStation = getState().stationInfo.toStation
        // A new StationInfo is built here rather than a copy, so fields other than the two
        // stations, such as description, are not carried over and take their constructor defaults.
        val updatedStationInfo = StationInfo(
            fromStation = currentToStation,
            toStation = currentFromStation,
        )
        dispatch(Result.UpdateStationInfo(updatedStationInfo))
    }

    private suspend fun processAddFavoriteRoute() {
        val state = getState()
        val updatedStationInfo = state.stationInfo.copy(
            routeDescription = state.routeDescription.ifEmpty { null }
        )
        // The result label is published before the analytics event is sent, and saving does not
        // change the store state.
        publish(Label.BackWithResult(updatedStationInfo))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnAddFavoriteFromFavoriteRouteClicked1)
    }

}
