/*
 * Turns StationDetailsStore output into what the station details screen shows and does. States
 * pass through mapLatest and stateToModel into a view Model built on the default dispatcher, while
 * view events go straight to the store as intents. Store labels reach handleLabel, which either
 * acts here through the router or the message service, or re-emits them as UI labels on
 * labelSubject. The router is the one qualified for StationDetailsFragment, so exit leaves that
 * fragment's navigation.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore.Intent
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore.Label
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore.State
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.view.toRouteNumberListItems
import ru.renremex.gorodpay.features.map.presentation.view.items.toTaxiItem
import ru.renremex.gorodpay.features.map.presentation.view.mapToActionButtonsModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

class StationDetailsBinder @Inject constructor(
    @FragmentRouter(StationDetailsFragment::class) private val router: AppRouter,
    private val messageService: MessageService,
    stationDetailsStore: StationDetailsStore,
    dispatchersProvider: DispatchersProvider
) : BaseBinder<Intent, State, Label, Intent, StationDetailsView.Model, StationDetailsView>(
    stationDetailsStore,
    dispatchersProvider
) {

    override fun modelFlow(): Flow<StationDetailsView.Model> {
        // mapLatest cancels a model still being built when a newer state arrives, so only the most
        // recent state reaches the view.
        return store.states.mapLatest(stateToModel)
    }

    override fun labelFlow(): Flow<Label> {
        return store.labels
    }

    override fun intentFlow(view: StationDetailsView): Flow<Intent> {
        // View events are already store Intents, so they pass through without mapping.
        return view.events
    }

    /**
     * Back and ShowDialog are handled here; the other listed labels become UiLabels, and any label
     * not listed is ignored.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> {
                router.exit()
            }

            is Label.ShowDialog -> {
                messageService.showDialog(label.model)
            }

            is Label.RequestBuildRoute -> {
                labelSubject.onNext(StationDetailsView.UiLabel.RequestBuildRoute)
            }

            is Label.RequestMapObjectDetails -> {
                labelSubject.onNext(StationDetailsView.UiLabel.RequestMapObjectDetails(label.id))
            }

            is Label.RequestUpdateIsFavorite -> {
                labelSubject.onNext(
                    StationDetailsView.UiLabel.RequestMapObjectFavorite(
                        label.id,
                        label.isFavorite
                    )
                )
            }

            is Label.RequestChoosePoint -> {
                labelSubject.onNext(StationDetailsView.UiLabel.RequestChoosePoint(label.routePoint))
            }

            is Label.ExpandBottomSheet -> {
                labelSubject.onNext(StationDetailsView.UiLabel.ExpandBottomSheet)
            }

            is Label.OpenYandexGo -> {
                labelSubject.onNext(StationDetailsView.UiLabel.OpenYandexGo(label.url))
            }
            else -> {

            }
        }
    }

    /**
     * Carries the UI labels produced by handleLabel; nothing in this class reads from it.
     */
    val labelSubject = UnicastSubject<StationDetailsView.UiLabel>()


    /**
     * Builds the view Model from one store State; every part derives from state.station except the
     * favorite and entry-point flags, which only shape the action buttons.
     */
    private val stateToModel: suspend (State) -> StationDetailsView.Model = { state ->
        withContext(dispatchersProvider.default) {

            StationDetailsView.Model(
                station = state.station,
                routesNumber = state.station.routes.toRouteNumberListItems(),
                actionButtonsModel = state.station.mapToActionButtonsModel(
                    isFavorite = state.isFavorite,
                    isFromAddFavoriteOnMap = state.isFromAddFavoriteOnMap,
                    isFromChoosePointOnMap = state.isFromChoosePointOnMap
                ),
                taxiItem = state.station.toTaxiItem()
            )
        }
    }
}
