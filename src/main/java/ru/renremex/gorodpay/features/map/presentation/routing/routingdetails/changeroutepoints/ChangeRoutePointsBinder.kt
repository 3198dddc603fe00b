/*
 * Connects the change-route-points store to its view. Store states are mapped on the default
 * dispatcher into view models, view events become store intents, and store labels become
 * navigation. Opening search first registers a global result listener and then navigates, so a
 * chosen place comes back as an update intent for the position that asked for it. When the store
 * requests a change of points, the points go out through labelSubject before the screen is exited.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.renremex.gorodpay.features.map.domain.dto.PlaceRoutingPosition
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListType
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoint
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsStore
import ru.renremex.gorodpay.features.map.presentation.searchScreen
import ru.renremex.gorodpay.features.map.presentation.view.items.toListItems
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class ChangeRoutePointsBinder @Inject constructor(
    @FragmentRouter(ChangeRoutePointsFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ChangeRoutePointsStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<ChangeRoutePointsStore.Intent, ChangeRoutePointsStore.State, ChangeRoutePointsStore.Label, ChangeRoutePointsStore.Intent, ChangeRoutePointsView.Model, ChangeRoutePointsView>(
    store,
    dispatchers,
) {
    /**
     * The mapping runs on the default dispatcher, so filtering and list conversion stay off the
     * thread that collects the states.
     */
    private val stateToModel: suspend (ChangeRoutePointsStore.State) -> ChangeRoutePointsView.Model =
        { state ->
            withContext(dispatchers.default) {
                // At least two real points are needed, and each of them must already have route data
                val isApplyVisible = state.routePointsList
                    .filter { it.type != RoutePointListType.NewPoint }
                    .let { it.size >= 2 && it.all { point -> point.routeData != null } }
                // The list items come from the full list, NewPoint entries included, while the
                // apply flag ignores them. For example, [A with routeData, NewPoint, B with
                // routeData] leaves two real points that both have route data, so apply is
                // visible. If B had null routeData it would be hidden.
                ChangeRoutePointsView.Model(
                    routePoints = state.routePointsList.toListItems(),
                    actionButtonEnabled = isApplyVisible,
                )
            }
        }

    /**
     * Holds the handle from the latest result listener registration, and each call to
     * navigateToSearch replaces it; onCleared disposes it.
     */
    private var searchPointResultListenerHandler: ResultListenerHandler? = null

    /**
     * Carries one-off UI labels out to the view side. In this class only OnChangePointsRequest is
     * sent through it.
     */
    val labelSubject: UnicastSubject<ChangeRoutePointsView.UiLabel> = UnicastSubject()

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so only the most recent
     * state ever reaches the view as a model.
     */
    override fun modelFlow(): Flow<ChangeRoutePointsView.Model> = store.states.mapLatest { stateToModel(it) }

    override fun labelFlow() = store.labels

    override fun intentFlow(view: ChangeRoutePointsView) = view.events

    /**
     * Each store label leads to exactly one navigation or output action.
     */
    override fun handleLabel(label: ChangeRoutePointsStore.Label) {
        when (label) {
            is ChangeRoutePointsStore.Label.Back -> router.exit()
            is ChangeRoutePointsStore.Label.OpenSearchPoint -> navigateToSearch(
                position = label.position,
                isFromNewPoint = label.isFromNewPoint,
                searchStrategy = label.searchStrategy,
                searchHintType = label.searchHintType,
                regionId = label.regionId,
            )

            is ChangeRoutePointsStore.Label.OnChangePointsRequest -> {
                // The points are emitted before router.exit, so the collector receives them while
                // this screen is still the current one.
                labelSubject.onNext(
                    ChangeRoutePointsView.UiLabel.OnChangePointsRequest(points = label.points),
                )
                router.exit()
            }
        }
    }

    private fun navigateToSearch(
        position: Int,
        isFromNewPoint: Boolean,
        searchStrategy: SearchStrategyData,
        searchHintType: PlaceRoutingPosition,
        regionId: String?,
    ) {
        // The listener captures position and isFromNewPoint, so the result updates the slot that
        // opened search. The key must equal the one the search screen sends its result under. A
        // result that is not a MapObject, RecentSearch or RoutePoint maps to null and is dropped
        // without any intent.
        searchPointResultListenerHandler = featuresMediator.setResultGlobalRouterListener(
            key = "RESULT_SEARCH_ITEM_SELECTED",
        ) { result ->
            val routePoint = when (result) {
                is SearchResult.MapObject -> result.mapObject.toRoutePoint()
                is SearchResult.RecentSearch -> result.recentSearch.toRoutePoint()
                is RoutePoint -> result
                else -> null
            }

            if (routePoint != null) {
                store.accept(
                    ChangeRoutePointsStore.Intent.OnPointUpdateRequest(
                        point = routePoint,
                        position = position,
                        isFromNewPoint = isFromNewPoint,
                    ),
                )
            }
        }

        // Search opens as a Place search limited to regionId, with the hint type for this point's
        // routing position, the strategy from the label, and null for the last argument.
        featuresMediator.navigateToScreen(
            screen = searchScreen(
                SearchType.Place(
                    regionId = regionId,
                    routingPosition = searchHintType,
                ),
                searchStrategy,
                null,
            ),
        )
    }

    /**
     * Disposes the search listener, so a search left without a pick no longer holds the store
     * after the binder is cleared.
     */
    override fun onCleared() {
        searchPointResultListenerHandler?.dispose()
        searchPointResultListenerHandler = null
        super.onCleared()
    }
}
