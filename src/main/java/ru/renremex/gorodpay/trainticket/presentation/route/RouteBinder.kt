/*
 * Turns RouteStore states into screen models and store labels into navigation, popups and logout
 * for the route screen. States pass through mapLatest into stateToModel, which builds the station
 * list and folds long routes into the first stations, a show-more item and the last station.
 * Labels go to handleLabel, which calls the router or features mediator directly, or for popups
 * pushes a UI label into labelSubject for the view. View events are forwarded unchanged as store
 * intents.
 */
package ru.renremex.gorodpay.trainticket.presentation.route

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore.Intent
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore.Label
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore.State
import ru.renremex.gorodpay.trainticket.presentation.buyTicketScreen
import ru.renremex.gorodpay.trainticket.presentation.route.RouteView.Model
import ru.renremex.gorodpay.trainticket.presentation.route.RouteView.UiLabel
import ru.renremex.gorodpay.trainticket.presentation.route.items.ShowMoreStationItem
import ru.renremex.gorodpay.trainticket.presentation.route.items.StationType
import ru.renremex.gorodpay.trainticket.presentation.route.items.toStationInfoItem
import javax.inject.Inject

/**
 * Routes with more stations than this are collapsed unless show-more was clicked; a route of
 * exactly this many is still shown in full.
 */
private const val MAX_VISIBLE_STORE_ITEM = 11
class RouteBinder @Inject constructor(
    @FragmentRouter(clazz = RouteFragment::class)  private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: RouteStore,
    dispatchers: DispatchersProvider
) : BaseBinder<Intent, State, Label, Intent, Model, RouteView>(store, dispatchers) {

    /**
     * Disposed and cleared in onCleared before the base binder is cleared.
     */
    private var resultListenerHandler: ResultListenerHandler? = null
    /**
     * Carries view-only labels such as dialog requests, kept apart from the store's own label
     * flow.
     */
    val labelSubject = UnicastSubject<UiLabel>()
    /**
     * Runs on the default dispatcher, so list building and date formatting stay off the main
     * thread.
     */
    private val stateToModel: suspend (State) -> Model = { state ->
        withContext(dispatchers.default) {
            val (isLoading, isRefreshing) = state.screenState.toLoadingRefreshPair()
            // The buy button text is a resource mask filled with the dispatch date formatted as
            // day and short month.
            Model(
                listItems = buildList(state),
                isFullscreenLoaderVisible = isLoading,
                isPaymentVisible = state.isBuyFlow,
                isRefreshing = isRefreshing,
                swipeToRefreshEnable = state.enableSwipeRefresh,
                routeInfo = state.routeInfo,
                emptyState = state.emptyState,
                buyButtonText = ResourceString.Mask(
                    R.string.timetable_buy_ticket_button_text,
                    state.routeInfo.dispatchDate.toCustomFormat("d MMM") ?: ""
                )
            )
        }
    }

    /**
     * mapLatest cancels a model build still running when a newer state arrives, so only the latest
     * state reaches the view.
     */
    override fun modelFlow() = store.states.mapLatest(stateToModel)
    override fun labelFlow() = store.labels
    override fun intentFlow(view: RouteView) = view.events

    /**
     * The route's own info item always comes first, followed by the stations in full or collapsed.
     */
    private fun buildList(state: State): List<BaseListItem> {
        val itemList = mutableListOf<BaseListItem>()
        val stationVisitedCount = state.stations.size

        val fromItem = state.routeInfo.toStationInfoItem()
        itemList.add(fromItem)
        if (stationVisitedCount > MAX_VISIBLE_STORE_ITEM) {
            if (state.isShowMoreStationClicked) {
                itemList.addAll(state.stations.toStationInfoItemList())
            } else {
                // Collapsed route: first stations, a "show more" item with the hidden count, then the last station
                state.stations.take(10).forEachIndexed { i, station ->
                    val stationType = when (i) {
                        0 -> StationType.FIRST
                        else -> StationType.MEDIUM
                    }
                    itemList.add(station.toStationInfoItem(stationType))
                }
                // Counts the stations hidden between the ten shown and the last one: with 15
                // stations, take(10) shows indices 0 to 9 and drop(11) leaves 4, matching hidden
                // indices 10 to 13.
                itemList.add(ShowMoreStationItem(state.stations.drop(10 + 1).size))
                // The last station always follows the show-more item and is marked as the end of a
                // collapsed list.
                itemList.add(state.stations.last().toStationInfoItem(StationType.END_HIDDEN_ITEM))
            }
        } else {
            itemList.addAll(state.stations.toStationInfoItemList())
        }
        return itemList
    }

    /**
     * Index 0 becomes FIRST, the last index END, the rest MEDIUM; a single station matches 0 first
     * and stays FIRST, and an empty list yields no items.
     */
    private fun List<Station>.toStationInfoItemList(): List<BaseListItem> {
        return mapIndexed { i, station ->
            val stationType = when (i) {
                0 -> StationType.FIRST
                lastIndex -> StationType.END
                else -> StationType.MEDIUM
            }
            station.toStationInfoItem(stationType)
        }
    }

    /**
     * Each store label maps to one side effect; only popups go through labelSubject.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowPopup -> {
                showDialog(label.model)
            }
            is Label.OpenBuyTicket -> {
                val screen = buyTicketScreen(toBuyInfo = label.buyInfo, toTicketProvider = label.provider)
                featuresMediator.navigateToScreen(screen)
            }
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing request code becomes -1, and the lambda defers building the popup screen until
        // the view handles the label.
        labelSubject.onNext(RouteView.UiLabel.ShowDialog(model.requestCode ?: -1) {
            featuresMediator.getLceStatePopupScreen(model)
        })
    }

    override fun onCleared() {
        // Disposes any registered result listener and drops the reference before the base cleanup.
        resultListenerHandler?.dispose()
        resultListenerHandler = null
        super.onCleared()
    }

}
