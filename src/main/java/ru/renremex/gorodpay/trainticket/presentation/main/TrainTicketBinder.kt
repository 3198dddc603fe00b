/*
 * Connects the train-ticket store to its view. Store states are mapped into view models on the
 * default dispatcher, view events are sent to the store as intents, and store labels become
 * navigation, dialogs or logout. Before opening a screen that returns a value (station search,
 * adding a favourite route, the timetable for buying a ticket), the binder registers a global
 * result listener that sends the returned value back to the store as an intent. The listener
 * handles are kept in fields and disposed in onCleared. Popups are not shown directly; they are
 * published on labelSubject as UiLabel.ShowDialog.
 */
package ru.renremex.gorodpay.trainticket.presentation.main

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.pagination.PagedLoadingState
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.coreui.view.recycler.ProgressListItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.dto.BuyResult
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.domain.dto.toSingleTickets
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketStore
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketStore.Intent
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketStore.Label
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketStore.State
import ru.renremex.gorodpay.trainticket.presentation.addFavoriteRouteScreen
import ru.renremex.gorodpay.trainticket.presentation.main.TrainTicketView.Model
import ru.renremex.gorodpay.trainticket.presentation.main.TrainTicketView.UiLabel
import ru.renremex.gorodpay.trainticket.presentation.main.recycler.toFavoriteRouteItem
import ru.renremex.gorodpay.trainticket.presentation.model.getFromToModel
import ru.renremex.gorodpay.trainticket.presentation.model.toTicketItem
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.ItemDecorationItem
import ru.renremex.gorodpay.trainticket.presentation.searchStationScreen
import ru.renremex.gorodpay.trainticket.presentation.ticketDetailsScreen
import ru.renremex.gorodpay.trainticket.presentation.ticketsScreen
import ru.renremex.gorodpay.trainticket.presentation.timeTableScreen

/**
 * The router is the AppRouter bound under the TrainTicketFragment qualifier. Store and dispatchers
 * are only handed to BaseBinder, which exposes them as store and dispatchers.
 */
class TrainTicketBinder @Inject constructor(
    @FragmentRouter(clazz = TrainTicketFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: TrainTicketStore,
    dispatchers: DispatchersProvider,
    private val messageService: MessageService
) : BaseBinder<Intent, State, Label, Intent, Model, TrainTicketView>(store, dispatchers) {

    /**
     * Handles returned when a result listener is registered, kept only so onCleared can dispose
     * them. Registering the same kind of listener again overwrites the field.
     */
    private var searchStationResultListenerHandler: ResultListenerHandler? = null
    private var buyTicketResultListenerHandler: ResultListenerHandler? = null
    private var favoriteStationResultListenerHandler: ResultListenerHandler? = null

    /**
     * Carries UI-only labels that do not come from the store. At present only showDialog publishes
     * to it.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * Runs on the default dispatcher so list mapping stays off the caller's thread. Ticket details
     * are shown only when both stations are set. The ticket list and favourites tab are hidden
     * exactly when the matching empty-state model is non-null, and that same model is passed on
     * for display.
     */
    private val stateToModel: suspend (State) -> Model = { state ->
        withContext(dispatchers.default) {
            val (showLoading, showRefresh) = state.screenState.toLoadingRefreshPair()
            Model(
                ticketItems = state.tickets.toSingleTickets().map { ticket -> ticket.toTicketItem() },
                favoriteRouteItems = buildFavoriteRoutesList(state),
                fromTo = getFromToModel(state.stationInfo),
                isFullscreenLoaderVisible = showLoading,
                isRefreshing = showRefresh,
                isRefreshAllowed = state.enableSwipeRefresh,
                isTicketEmptyStateNotVisible = state.emptyTicketState == null,
                isFavoriteRouteEmptyStateNotVisible = state.emptyFavoriteRouteState == null,
                emptyTicketState = state.emptyTicketState,
                emptyFavoriteRouteState = state.emptyFavoriteRouteState,
                isSearchRouteButtonVisible = state.stationInfo.fromStation != null && state.stationInfo.toStation != null,
                isFavoriteRouteAdded = state.isFavoriteRouteAdded,
                favoritePagedLoadingState = state.favoritePagedLoadingState
            )
        }
    }

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so only the newest state
     * reaches the view.
     */
    override fun modelFlow(): Flow<Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> =
        store.labels

    override fun intentFlow(view: TrainTicketView): Flow<Intent> =
        view.events

    /**
     * Puts a divider only between routes and appends a progress row while the next page loads.
     * Example: three routes with PageLoading give route, divider, route, divider, route, progress,
     * which is six items. No routes and no loading give an empty list.
     */
    private fun buildFavoriteRoutesList(state: State): List<BaseListItem> = buildList {
        state.favoriteRouters.forEachIndexed { index, route ->
            add(
                route.toFavoriteRouteItem()
            )
            // Divider between routes, none after the last one
            if (index != state.favoriteRouters.lastIndex) {
                add(
                    ItemDecorationItem(
                        startMargin = DIVIDER_START_OFFSET,
                        endMargin = DIVIDER_START_OFFSET
                    )
                )
            }
        }
        // Only the PageLoading state adds the progress row. Every other pagination state leaves
        // the list as it is.
        if (state.favoritePagedLoadingState == PagedLoadingState.PageLoading) {
            add(ProgressListItem)
        }
    }

    /**
     * Maps each store label to a side effect. Popups go through labelSubject, while ShowDialog
     * labels go straight to messageService.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> {
                router.exit()
            }

            is Label.Logout -> {
                featuresMediator.logout(label.phone)
            }

            is Label.ShowDialog -> messageService.showDialog(label.model)
            is Label.ShowPopup -> showDialog(label.model)
            is Label.OpenTicketDetails -> navigateToTicketDetailsScreen(label.params)
            is Label.OpenTickets -> navigateToTicketsScreen()
            is Label.OpenSearchStation -> navigateToSearchStationScreen(label.searchStation)
            is Label.OpenTimetableScreen -> navigateToTimetableScreen(label.stationInfo)
            is Label.OpenInfoScreen -> navigateToInfoScreen()
            is Label.OpenAddFavoriteRouteScreen -> navigateToAddFavoriteRouteScreen()
        }
    }

    private fun navigateToInfoScreen() {
        featuresMediator.navigateToScreen(
            featuresMediator.getInfoScreen(InfoScreenType.TRAIN_TICKET)
        )
    }

    /**
     * The buy-ticket listener is registered before navigating, so a result from the timetable flow
     * reaches the store as OnBuyTicketResult.
     */
    private fun navigateToTimetableScreen(stationInfo: StationInfo) {
        configureBuyTicketResultListener()
        featuresMediator.navigateToScreen(
            timeTableScreen(stationInfo)
        )
    }

    private fun navigateToTicketsScreen() {
        featuresMediator.navigateToScreen(
            ticketsScreen()
        )
    }

    private fun navigateToTicketDetailsScreen(params: TicketDetailsParams) {
        featuresMediator.navigateToScreen(
            ticketDetailsScreen(params)
        )
    }

    /**
     * Registers the listener first so the chosen station is caught when the search screen returns
     * it.
     */
    private fun navigateToSearchStationScreen(searchStation: SearchStation) {
        configureSearchStationResultListener()
        featuresMediator.navigateToScreen(
            searchStationScreen(searchStation)
        )
    }

    /**
     * Registers the listener first, so the route chosen on the add screen is sent to the store as
     * AddFavoriteRoute.
     */
    private fun navigateToAddFavoriteRouteScreen() {
        configureFavoriteStationResultListener()
        featuresMediator.navigateToScreen(
            addFavoriteRouteScreen()
        )
    }

    /**
     * Results that are not a SearchStation are ignored. The chosen station replaces only the side
     * given by its type, and the other side is read from the current store state.
     */
    private fun configureSearchStationResultListener() {
        searchStationResultListenerHandler = featuresMediator
            .setResultGlobalRouterListener("RESULT_TRAIN_STATION_FROM_TO") { result ->
                (result as? SearchStation)?.let { searchStation ->
                    val updatedModel = when (searchStation.type) {
                        FromToType.FROM -> StationInfo(
                            searchStation.station,
                            store.state.stationInfo.toStation
                        )

                        FromToType.TO -> StationInfo(
                            store.state.stationInfo.fromStation,
                            searchStation.station
                        )
                    }
                    // The store gets the updated stations in both cases. When both ends are now
                    // known, the timetable is opened first and then given the same stations, so
                    // picking the second station leads straight to the timetable.
                    if (updatedModel.fromStation != null && updatedModel.toStation != null) {
                        navigateToTimetableScreen(updatedModel)
                        store.accept(Intent.OnSearchStationResult(updatedModel))
                    } else {
                        store.accept(Intent.OnSearchStationResult(updatedModel))
                    }
                }
            }
    }

    /**
     * Only a StationInfo result is accepted. Any other type is dropped without sending an intent.
     */
    private fun configureFavoriteStationResultListener() {
        favoriteStationResultListenerHandler = featuresMediator
            .setResultGlobalRouterListener("RESULT_TRAIN_STATION_FROM_TO_FAVORITE") { result ->
                (result as? StationInfo)?.let { stationInfo ->
                    store.accept(Intent.AddFavoriteRoute(stationInfo))
                }
            }
    }

    /**
     * Only a BuyResult result is accepted. Any other type is dropped without sending an intent.
     */
    private fun configureBuyTicketResultListener() {
        buyTicketResultListenerHandler = featuresMediator
            .setResultGlobalRouterListener("RESULT_BUY_TRAIN_TICKET") { result ->
                (result as? BuyResult)?.let { buyResult ->
                    store.accept(Intent.OnBuyTicketResult(buyResult))
                }
            }
    }

    /**
     * The bottom sheet is passed as a lambda, so it is built only when the receiver invokes it,
     * not when the label is published.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing request code becomes -1, so the label always carries an Int.
        val requestCode = model.requestCode ?: -1
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = requestCode,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model) }
            )
        )
    }

    /**
     * Disposes every registered result listener and clears the fields before the base cleanup
     * runs. This stops later results from reaching a store that has been cleared. Listeners that
     * were never registered are skipped.
     */
    override fun onCleared() {
        searchStationResultListenerHandler?.dispose()
        searchStationResultListenerHandler = null
        buyTicketResultListenerHandler?.dispose()
        buyTicketResultListenerHandler = null
        favoriteStationResultListenerHandler?.dispose()
        favoriteStationResultListenerHandler = null
        super.onCleared()
    }
}

/**
 * Used for both the start and end spacing of dividers between favourite routes.
 */
private const val DIVIDER_START_OFFSET = 16
