/*
 * Turns public transport route store states into view models and sends store labels either to
 * navigation or to the view. Each state is mapped on the default dispatcher, and mapLatest drops a
 * mapping still in progress when a newer state arrives. The content list walks the route intervals
 * in order with a running clock that starts at the current time and advances by each interval's
 * duration, so every row shows its start time and a final row shows arrival. View events pass to
 * the store unchanged as intents.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsStore
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsStore.State
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.getFirstTransportInfo
import ru.renremex.gorodpay.features.map.presentation.view.items.toContentLastItem
import ru.renremex.gorodpay.features.map.presentation.view.items.toContentOnFootItem
import ru.renremex.gorodpay.features.map.presentation.view.items.toContentTransportItem
import ru.renremex.gorodpay.features.map.presentation.view.items.toHeaderItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

class RoutingPublicTransportDetailsBinder @Inject constructor(
    @FragmentRouter(RoutingPublicTransportDetailsFragment::class)
    private val router: AppRouter,
    store: RoutingPublicTransportDetailsStore,
    dispatchers: DispatchersProvider
) : BaseBinder<
    RoutingPublicTransportDetailsStore.Intent,
    RoutingPublicTransportDetailsStore.State,
    RoutingPublicTransportDetailsStore.Label,
    RoutingPublicTransportDetailsStore.Intent,
    RoutingPublicTransportDetailsView.Model,
    RoutingPublicTransportDetailsView
    >(
    store = store,
    dispatchers = dispatchers
) {
    // Receives the view-facing labels that handleLabel builds from ChangeBottomSheetState store
    // labels.
    val labelSubject = UnicastSubject<RoutingPublicTransportDetailsView.UiLabel>()

    // Runs on dispatchers.default because building the content list walks every interval and
    // formats dates.
    private val stateToModel: suspend (State) -> RoutingPublicTransportDetailsView.Model = { state ->
        withContext(dispatchers.default) {
            RoutingPublicTransportDetailsView.Model(
                headerItem = state.route.toHeaderItem(),
                intervals = state.route.intervals,
                routerContentItem = getContentItem(state = state)
            )
        }
    }

    override fun modelFlow(): Flow<RoutingPublicTransportDetailsView.Model> {
        return store.states.mapLatest(stateToModel)
    }

    override fun labelFlow(): Flow<RoutingPublicTransportDetailsStore.Label> {
        return store.labels
    }

    override fun intentFlow(
        view: RoutingPublicTransportDetailsView
    ): Flow<RoutingPublicTransportDetailsStore.Intent> {
        return view.events
    }

    // Builds one row per interval plus a closing arrival row. The clock starts at now: with
    // intervals of 5 and 12 minutes starting at 10:00, the rows show 10:00 and 10:05 and the last
    // row shows 10:17.
    @Suppress("NestedBlockDepth")
    private fun getContentItem(state: State): List<BaseListItem> {
        // Holds the colour of the previous interval's first transfer transport when that transport
        // is metro, otherwise null. Only walking rows receive it.
        var prevTransferMetroBranchColor: Int? = null
        var time = Date()
        return mutableListOf<BaseListItem>().apply {
            state.route.intervals.forEach { routeInterval ->
                val isFirst = state.route.intervals.firstOrNull() == routeInterval
                val isLast = state.route.intervals.lastOrNull() == routeInterval
                if (routeInterval.isOnFoot) {
                    this.add(
                        routeInterval.toContentOnFootItem(
                            routePoints = state.routePoints,
                            time = time.toCustomFormat("HH:mm"),
                            isFirst = isFirst,
                            beforeIntervalLineColor = prevTransferMetroBranchColor
                        )
                    )
                } else {
                    this.add(
                        routeInterval.toContentTransportItem(
                            routePoints = state.routePoints,
                            time = time.toCustomFormat("HH:mm"),
                            isFirst = isFirst
                        )
                    )
                }
                // Advanced only after the row is added, so each row shows the start time of its
                // own interval.
                time = Date(time.time + routeInterval.duration.toMillis())
                if (isLast) {
                    // Uses the time after the last interval's duration, which is the arrival time.
                    // A missing end point passes a null name.
                    this.add(
                        toContentLastItem(
                            name = state.routePoints.endPoint?.name,
                            time = time.toCustomFormat("HH:mm")
                        )
                    )
                }
                // Updated at the end of the loop body so that the next interval sees this
                // interval's value.
                prevTransferMetroBranchColor = routeInterval.transfer
                    .getFirstTransportInfo()
                    ?.takeIf { it.type == TransportType.METRO }
                    ?.color
            }
        }
    }

    // Back exits through the fragment router, and bottom sheet changes reach the view through
    // labelSubject. Any other label is ignored.
    override fun handleLabel(label: RoutingPublicTransportDetailsStore.Label) {
        when (label) {
            is RoutingPublicTransportDetailsStore.Label.Back -> {
                router.exit()
            }
            is RoutingPublicTransportDetailsStore.Label.ChangeBottomSheetState -> {
                labelSubject.onNext(
                    RoutingPublicTransportDetailsView.UiLabel.ChangeBottomSheetState(
                        newState = label.newState
                    )
                )
            }
            else -> {}
        }
    }
}
