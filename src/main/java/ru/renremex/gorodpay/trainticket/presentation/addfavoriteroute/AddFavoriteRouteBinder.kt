/*
 * Drives the add-favourite-route screen by linking its MVI store to the view and to navigation.
 * Store states are turned into view models on the default dispatcher, view events go straight to
 * the store as intents, and store labels become navigation actions. Opening station search first
 * registers a global result listener, whose result replaces only the chosen side of the current
 * route. Finishing leaves the screen and then sends the route under a global result key. Clearing
 * the binder disposes its listener handles.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.presentation.model.getFromToModel
import ru.renremex.gorodpay.trainticket.presentation.searchStationScreen

class AddFavoriteRouteBinder @Inject constructor(
    @FragmentRouter(AddFavoriteRouteFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: AddFavoriteRouteStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<
        AddFavoriteRouteStore.Intent,
        AddFavoriteRouteStore.State,
        AddFavoriteRouteStore.Label,
        AddFavoriteRouteStore.Intent,
        AddFavoriteRouteView.Model,
        AddFavoriteRouteView>(store, dispatchers) {

    private var resultListenerHandler: ResultListenerHandler? = null
    private var searchStationResultListenerHandler: ResultListenerHandler? = null

    /**
     * Runs on the default dispatcher, off the caller's thread. The action is AVAILABLE only when
     * isDifferentAndFilled() is true for the mapped stations, and NOT_AVAILABLE in every other
     * case.
     */
    private val stateToModel: suspend (AddFavoriteRouteStore.State) -> AddFavoriteRouteView.Model =
        { state ->
            withContext(dispatchers.default) {
                val fromToModel = getFromToModel(state.stationInfo)
                AddFavoriteRouteView.Model(
                    state.routeDescription,
                    fromToModel,
                    if (fromToModel.isDifferentAndFilled) {
                        ActionState.AVAILABLE
                    } else {
                        ActionState.NOT_AVAILABLE
                    }
                )
            }
        }

    /**
     * With mapLatest, a conversion still running is cancelled when a newer state arrives, so an
     * older state can never overwrite a newer model.
     */
    override fun modelFlow(): Flow<AddFavoriteRouteView.Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<AddFavoriteRouteStore.Label> =
        store.labels

    override fun intentFlow(view: AddFavoriteRouteView): Flow<AddFavoriteRouteStore.Intent> =
        view.events

    /**
     * The when covers every Label case, so each label leads to exactly one navigation action.
     */
    override fun handleLabel(label: AddFavoriteRouteStore.Label) {
        when (label) {
            is AddFavoriteRouteStore.Label.Back -> router.exit()
            is AddFavoriteRouteStore.Label.OpenSearchStation ->
                navigateToSearchStationScreen(label.searchStation)
            is AddFavoriteRouteStore.Label.BackWithResult ->
                backWithResult(label.stationInfo)
        }
    }

    private fun navigateToSearchStationScreen(searchStation: SearchStation) {
        // The listener is set before navigating, so it is already in place when the search screen
        // sends its result.
        configureSearchStationResultListener()
        featuresMediator.navigateToScreen(searchStationScreen(searchStation))
    }

    private fun backWithResult(stationInfo: StationInfo) {
        // The route is sent through the global router under its own key, not through this
        // fragment's router.
        router.exit()
        featuresMediator.sendResultToGlobalRouter(
            "RESULT_TRAIN_STATION_FROM_TO_FAVORITE",
            stationInfo,
        )
    }

    /**
     * A result that is not a SearchStation is ignored. The other side of the route is read from
     * store.state when the result arrives. For example, with route A→B, a TO result with station C
     * gives A→C, and a FROM result with C gives C→B.
     */
    private fun configureSearchStationResultListener() {
        searchStationResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener(
                "RESULT_TRAIN_STATION_FROM_TO"
            ) {
                (it as? SearchStation)?.let { searchStation ->
                    store.accept(
                        AddFavoriteRouteStore.Intent.OnSearchStationResult(
                            when (searchStation.type) {
                                FromToType.FROM ->
                                    StationInfo(
                                        fromStation = searchStation.station,
                                        toStation = store.state.stationInfo.toStation,
                                    )
                                FromToType.TO ->
                                    StationInfo(
                                        fromStation = store.state.stationInfo.fromStation,
                                        toStation = searchStation.station,
                                    )
                            }
                        )
                    )
                }
            }
    }

    /**
     * Both handles are disposed and set to null before super.onCleared(), so no listener can send
     * intents to the store after the binder is cleared.
     */
    override fun onCleared() {
        resultListenerHandler?.dispose()
        resultListenerHandler = null
        searchStationResultListenerHandler?.dispose()
        searchStationResultListenerHandler = null
        super.onCleared()
    }
}
