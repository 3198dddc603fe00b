/*
 * Connects the pedestrian route details store to its view. Store states are turned into a model of
 * header and content items on a background dispatcher. View events go straight to the store as
 * intents, and this binder handles the store's labels. A back label exits through the
 * fragment-qualified router, while a bottom-sheet label is passed on to the view through
 * labelSubject.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsStore
import ru.renremex.gorodpay.features.map.presentation.view.items.toContentItem
import ru.renremex.gorodpay.features.map.presentation.view.items.toHeaderItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

class RoutingPedestrianDetailsBinder @Inject constructor(
    @FragmentRouter(RoutingPedestrianDetailsFragment::class) private val router: AppRouter,
    store: RoutingPedestrianDetailsStore,
    dispatchers: DispatchersProvider
) : BaseBinder<
        RoutingPedestrianDetailsStore.Intent,
        RoutingPedestrianDetailsStore.State,
        RoutingPedestrianDetailsStore.Label,
        RoutingPedestrianDetailsStore.Intent,
        RoutingPedestrianDetailsView.Model,
        RoutingPedestrianDetailsView>(store, dispatchers) {
    val labelSubject = UnicastSubject<RoutingPedestrianDetailsView.UiLabel>()

    /**
     * Builds both items from the same state snapshot. The content item also takes the route
     * points, so a change to either the route or the points yields a new model.
     */
    private val stateToModel: (suspend (RoutingPedestrianDetailsStore.State) -> RoutingPedestrianDetailsView.Model) =
        {
            withContext(dispatchers.default) {
                RoutingPedestrianDetailsView.Model(
                    headerItem = it.route.toHeaderItem(),
                    routerContentItem = it.route.toContentItem(it.routePoints),
                )
            }
        }

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so only the latest state
     * reaches the view.
     */
    override fun modelFlow(): Flow<RoutingPedestrianDetailsView.Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<RoutingPedestrianDetailsStore.Label> = store.labels

    /**
     * No mapping is needed because the view's events are already store intents, which matches the
     * binder's fourth type argument.
     */
    override fun intentFlow(view: RoutingPedestrianDetailsView): Flow<RoutingPedestrianDetailsStore.Intent> = view.events

    override fun handleLabel(label: RoutingPedestrianDetailsStore.Label) {
        when (label) {
            is RoutingPedestrianDetailsStore.Label.Back -> router.exit()
            is RoutingPedestrianDetailsStore.Label.ChangeBottomSheetState -> labelSubject.onNext(
                RoutingPedestrianDetailsView.UiLabel.ChangeBottomSheetState(label.newState)
            )
        }
    }
}
