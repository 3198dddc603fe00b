/*
 * Adapts the timetable store to its view. Store states are mapped on a background dispatcher into
 * a view model. View events flow to the store unchanged. handleLabel turns store labels into
 * navigation, logout, message dialogs or UI labels pushed through labelSubject. Opening the
 * search, buy or add-favorite screens first registers a global router result listener that feeds
 * the returned value back to the store as an intent. The three listener handles live in fields
 * until onCleared disposes them.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable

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
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableStore as TT
import ru.renremex.gorodpay.trainticket.presentation.addFavoriteRouteScreen
import ru.renremex.gorodpay.trainticket.presentation.buyTicketScreen
import ru.renremex.gorodpay.trainticket.presentation.routeScreen
import ru.renremex.gorodpay.trainticket.presentation.searchStationScreen
import ru.renremex.gorodpay.trainticket.presentation.model.getFromToModel
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.ItemDecorationItem
import ru.renremex.gorodpay.trainticket.presentation.timetable.TimeTableView as TVM
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.ShowDispatchedTrainsItem
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.toTimeTableItem

/**
 * Used for both the start and end padding, in dp, of the dividers placed between timetable rows.
 */
private const val DIVIDER_START_OFFSET = 16

class TimeTableBinder @Inject constructor(
    @FragmentRouter(TimeTableFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: TT,
    dispatchers: DispatchersProvider,
    private val messageService: MessageService
) : BaseBinder<TT.Intent, TT.State, TT.Label, TT.Intent, TVM.Model, TVM>(
    store = store,
    dispatchers = dispatchers
) {

    /**
     * Set by configureChooseBackTicketResultListener and disposed in onCleared; null until the buy
     * screen is first opened.
     */
    private var chooseBackTicketResultListenerHandler: ResultListenerHandler? = null
    private var favoriteStationResultListenerHandler: ResultListenerHandler? = null
    private var searchStationResultListenerHandler: ResultListenerHandler? = null

    /**
     * Carries labels that only the view handles, the date picker and popup dialogs, separately
     * from the store's own label flow.
     */
    val labelSubject: UnicastSubject<TVM.UiLabel> = UnicastSubject()

    /**
     * Runs on the default dispatcher because building the row list maps and filters every ticket
     * in the state.
     */
    private val stateToModel: suspend (TT.State) -> TVM.Model = { state ->
        withContext(dispatchers.default) {
            // Loading and refreshing both come from the single screenState, so they cannot be set
            // independently here.
            val (isLoading, isRefreshing) = state.screenState.toLoadingRefreshPair()
            // The buy button is enabled only with a selected ticket while not loading, and shown
            // only when there is no errorEmptyState. Add-to-favorite shows only when dispatched
            // trains are expanded outside the back-ticket flow.
            TVM.Model(
                toolbarTitle = getToolbarTitle(state),
                listItems = buildList(
                    state,
                    state.isDispatchedTrainsExpanded,
                    state.isDispatchedTrainsAvailable
                ),
                dispatchDate = state.dispatchDate,
                fromToModel = getFromToModel(state.stationInfo),
                fromToBackText = if (
                    state.stationInfo.fromStation == null ||
                    state.stationInfo.toStation == null
                ) {
                    // If either station is missing, for example a chosen fromStation but a null
                    // toStation, the caption is an empty raw string.
                    ResourceString.Raw("")
                } else {
                    // Both station names fill the two placeholders of timetable_from_to.
                    ResourceString.DoubleMask(
                        R.string.timetable_from_to,
                        state.stationInfo.fromStation.name,
                        state.stationInfo.toStation.name
                    )
                },
                isBackTicketFlow = state.isBackTicketFlow,
                buyTicketButtonText = ResourceString.Mask(
                    R.string.timetable_buy_ticket_button_text,
                    state.dispatchDate.toCustomFormat("d MMMM").orEmpty()
                ),
                isBuyTicketButtonVisible = state.selectedTicket != null && !isLoading,
                isFullscreenLoaderVisible = isLoading,
                errorState = state.errorEmptyState,
                isErrorStateNotVisible = state.errorEmptyState == null,
                isRefreshing = isRefreshing,
                isRefreshAllowed = state.enableSwipeRefresh,
                isFavorite = state.isFavorite,
                favoriteSnackBarState = state.favoriteSnackBarState,
                isDispatchedTrainsVisible = state.isDispatchedTrainsExpanded && !state.isBackTicketFlow
            )
        }
    }

    /**
     * mapLatest cancels a mapping still in progress when a newer state arrives, so a stale model
     * is never emitted after a fresh one.
     */
    override fun modelFlow(): Flow<TVM.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<TT.Label> = store.labels

    /**
     * View events are already store intents, so they pass through without conversion.
     */
    override fun intentFlow(view: TVM): Flow<TT.Intent> = view.events

    /**
     * The back-ticket flow takes precedence: when both flags are true the title is
     * timetable_title_back.
     */
    private fun getToolbarTitle(state: TT.State): ResourceString {
        return when {
            state.isBackTicketFlow -> ResourceString.Res(R.string.timetable_title_back)
            state.isBackTicketAvailable -> ResourceString.Res(R.string.timetable_title_to)
            else -> ResourceString.Res(R.string.timetable_title)
        }
    }

    /**
     * Builds the rows in order: an optional expand toggle, then each ticket followed by a divider,
     * with no divider after the last ticket.
     */
    private fun buildList(
        state: TT.State,
        isDispatchedTrainsExpanded: Boolean,
        isDispatchedTrainsAvailable: Boolean
    ): List<BaseListItem> {
        // Already departed trains are hidden unless the user expanded them
        val tickets = if (!isDispatchedTrainsExpanded &&
            isDispatchedTrainsAvailable ||
            state.isBackTicketFlow
        ) {
            // Because && binds tighter than ||, this reads as (not expanded and available) or back
            // flow. In the back-ticket flow, outdated trains are removed even when
            // isDispatchedTrainsExpanded is true.
            state.timeTableTickets.filter { it.info.isOutdated.not() }
        } else {
            // Reached when the list is expanded outside the back flow, or when no dispatched
            // trains are flagged as available.
            state.timeTableTickets
        }
        // Qualified so the call is not read as the enclosing buildList method of this class.
        return kotlin.collections.buildList<BaseListItem> {
            // The toggle row appears only when there are dispatched trains to reveal. It is also
            // left out in the back flow and when every train has left.
            if (isDispatchedTrainsAvailable && !state.isBackTicketFlow && !state.isAllTrainsHaveLeft) {
                add(ShowDispatchedTrainsItem(expanded = isDispatchedTrainsExpanded))
            }
            val items = tickets.map {
                // The selected ticket is passed to every mapping, so selection is decided while
                // the rows are built.
                it.toTimeTableItem(state.selectedTicket)
            }
            items.forEachIndexed { index, timeTableItem ->
                add(timeTableItem)
                // Compares against tickets.lastIndex, which matches items because map keeps the
                // size. Three tickets give row, divider, row, divider, row.
                if (index != tickets.lastIndex) {
                    add(
                        ItemDecorationItem(
                            startMargin = DIVIDER_START_OFFSET,
                            endMargin = DIVIDER_START_OFFSET,
                            color = R.color.gpb_elements_three
                        )
                    )
                }
            }
        }
    }

    /**
     * Labels not listed below fall into else and are ignored.
     */
    override fun handleLabel(label: TT.Label) {
        when (label) {
            is TT.Label.Back -> router.exit()
            is TT.Label.Logout -> featuresMediator.logout(label.phone)
            is TT.Label.ShowDialog -> messageService.showDialog(label.model)
            is TT.Label.ShowPopup -> showDialog(label.model)
            is TT.Label.ShowDatePicker ->
                labelSubject.onNext(TVM.UiLabel.ShowDatePicker)
            is TT.Label.OpenBuyTicketScreen -> navigateToBuyTicketScreen(
                toBuyInfo = label.toBuyInfo,
                backBuyInfo = label.backBuyInfo,
                toTicketProvider = label.toTicketProvider,
                backTicketProvider = label.backTicketProvider,
                backTicketAvailable = label.isBackTicketAvailable,
                email = label.email
            )
            is TT.Label.OpenSearchStation -> navigateToSearchStationScreen(label.searchStation)
            is TT.Label.OpenTrainRoute -> navigateToTrainRouteScreen(label.routeInfo, label.provider)
            is TT.Label.OpenAddFavoriteRouteScreen ->
                navigateToAddFavoriteRouteScreen(label.stationInfo)
            else -> Unit
        }
    }

    /**
     * isNeedBack is always true when the route screen is opened from the timetable.
     */
    private fun navigateToTrainRouteScreen(routeInfo: TicketInfo, provider: String) {
        val screen = routeScreen(
            routeInfo = routeInfo,
            provider = provider,
            isBuyFlow = true
        )
        featuresMediator.navigateToScreen(screen)
    }

    private fun navigateToSearchStationScreen(searchStation: SearchStation) {
        // The listener is registered before navigating, so a result sent back by the search screen
        // has a receiver.
        configureSearchStationResultListener()
        val screen = searchStationScreen(searchStation)
        featuresMediator.navigateToScreen(screen)
    }

    private fun navigateToBuyTicketScreen(
        toBuyInfo: TicketInfo,
        backBuyInfo: TicketInfo?,
        toTicketProvider: String,
        backTicketProvider: String?,
        backTicketAvailable: Boolean,
        email: String
    ) {
        // Registered before navigation, so the back-ticket date chosen on the buy screen reaches
        // the store.
        configureChooseBackTicketResultListener()
        val screen = buyTicketScreen(
            toBuyInfo = toBuyInfo,
            backBuyInfo = backBuyInfo,
            toTicketProvider = toTicketProvider,
            backTicketProvider = backTicketProvider,
            isBackTicketAvailable = backTicketAvailable,
            email = email
        )
        featuresMediator.navigateToScreen(screen)
    }

    private fun navigateToAddFavoriteRouteScreen(stationInfo: StationInfo) {
        // Registered first, so the station info confirmed on the add-favorite screen comes back as
        // AddFavoriteRoute.
        configureFavoriteStationResultListener()
        val screen = addFavoriteRouteScreen(stationInfo)
        featuresMediator.navigateToScreen(screen)
    }

    /**
     * A result of any type other than StationInfo is dropped by the safe cast and sends no intent.
     */
    private fun configureFavoriteStationResultListener() {
        favoriteStationResultListenerHandler = featuresMediator.setResultGlobalRouterListener(
            "RESULT_TRAIN_STATION_FROM_TO_FAVORITE"
        ) {
            (it as? StationInfo)?.let { stationInfo ->
                store.accept(TT.Intent.AddFavoriteRoute(stationInfo))
            }
        }
    }

    /**
     * Only SearchStation results are forwarded, as OnSearchStationResult; other types are ignored.
     */
    private fun configureSearchStationResultListener() {
        searchStationResultListenerHandler = featuresMediator.setResultGlobalRouterListener(
            "RESULT_TRAIN_STATION_FROM_TO"
        ) {
            (it as? SearchStation)?.let { searchStation ->
                store.accept(TT.Intent.OnSearchStationResult(searchStation))
            }
        }
    }

    /**
     * The result is expected to be the back-ticket date as a String. Any other type is ignored.
     */
    private fun configureChooseBackTicketResultListener() {
        chooseBackTicketResultListenerHandler = featuresMediator.setResultGlobalRouterListener(
            "RESULT_BUY_CHOOSE_BACK_TICKET"
        ) {
            (it as? String)?.let { backTicketDate ->
                store.accept(TT.Intent.OnBackTicketChooseConfirmed(backTicketDate))
            }
        }
    }

    /**
     * Popups go to the view as a UI label rather than being shown through messageService. A null
     * requestCode is replaced by -1.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            TVM.UiLabel.ShowDialog(model.requestCode ?: -1) {
                // The popup screen is passed as a lambda rather than built at the time the label
                // is emitted.
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }

    /**
     * Disposes and clears all three result listener handles before the base cleanup. Handles never
     * created are skipped by the null-safe calls.
     */
    override fun onCleared() {
        searchStationResultListenerHandler?.dispose()
        searchStationResultListenerHandler = null
        chooseBackTicketResultListenerHandler?.dispose()
        chooseBackTicketResultListenerHandler = null
        favoriteStationResultListenerHandler?.dispose()
        favoriteStationResultListenerHandler = null
        super.onCleared()
    }
}
