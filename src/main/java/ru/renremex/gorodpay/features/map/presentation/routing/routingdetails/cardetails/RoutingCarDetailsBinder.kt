/*
 * Connects the car route details store to its view: store states are mapped into view models, view
 * events go to the store as intents, and store labels are handled here. A Back label closes the
 * screen through the fragment's router. A bottom sheet change is passed on to the view through
 * labelSubject.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore
import ru.renremex.gorodpay.features.map.presentation.view.items.toContentItem
import ru.renremex.gorodpay.features.map.presentation.view.items.toHeaderItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

class RoutingCarDetailsBinder @Inject constructor(
    @FragmentRouter(RoutingCarDetailsFragment::class)
    private val router: AppRouter,
    store: RoutingCarDetailsStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<RoutingCarDetailsStore.Intent, RoutingCarDetailsStore.State,
        RoutingCarDetailsStore.Label, RoutingCarDetailsStore.Intent, RoutingCarDetailsView.Model,
        RoutingCarDetailsView>(store, dispatchers) {

    val labelSubject = UnicastSubject<RoutingCarDetailsView.UiLabel>()

    /**
     * Builds the view model from the route and its route points on the provider's default
     * dispatcher, so this mapping does not run on the collector's context.
     */
    private val stateToModel: suspend (RoutingCarDetailsStore.State) -> RoutingCarDetailsView.Model =
        { state: RoutingCarDetailsStore.State ->
            withContext(dispatchers.default) {
                RoutingCarDetailsView.Model(
                    headerItem = state.route.toHeaderItem(),
                    routerContentItem = state.route.toContentItem(state.routePoints),
                )
            }
        }

    /**
     * mapLatest cancels a mapping still in progress when a newer state arrives, so only the latest
     * state's model reaches the view.
     */
    override fun modelFlow(): Flow<RoutingCarDetailsView.Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<RoutingCarDetailsStore.Label> =
        store.labels

    /**
     * View events are passed through unchanged, because the view's event type is the store's
     * intent type.
     */
    override fun intentFlow(view: RoutingCarDetailsView): Flow<RoutingCarDetailsStore.Intent> =
        view.events

    override fun handleLabel(label: RoutingCarDetailsStore.Label) {
        // Labels are split by who acts on them: navigation is done here through the router, and UI
        // changes are sent on to the view as a UiLabel carrying the new bottom sheet state.
        when (label) {
            is RoutingCarDetailsStore.Label.Back -> router.exit()
            is RoutingCarDetailsStore.Label.ChangeBottomSheetState -> labelSubject.onNext(
                RoutingCarDetailsView.UiLabel.ChangeBottomSheetState(label.newState)
            )
        }
    }

}
