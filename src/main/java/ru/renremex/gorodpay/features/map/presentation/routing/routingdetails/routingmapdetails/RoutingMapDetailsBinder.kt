/*
 * Turns routing store states into the view model for a route-details screen, and routes store
 * labels either to navigation and dialog services or to a stream of UI labels. Each state is
 * mapped on the default dispatcher through mapLatest, so a newer state cancels a mapping that has
 * not finished. The three error flags are computed once per state and then reused for the model's
 * flags, the error text and the taxi chip's availability, so all three always agree. Labels that
 * only the view can act on are pushed into labelSubject.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import javax.inject.Inject

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore.State
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails.RoutingMapDetailsView.Model
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails.RoutingMapDetailsView.UiLabel
import ru.renremex.gorodpay.features.map.presentation.view.items.toChipItem
import ru.renremex.gorodpay.features.map.presentation.view.items.toRouteShortDetailsItem
import ru.renremex.gorodpay.features.map.presentation.view.items.toTaxiItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * The router is the one bound to RoutingMapDetailsFragment, so Back exits within that fragment's
 * navigation scope; the store and dispatchers go to BaseBinder, which supplies the store used by
 * the flow overrides below.
 */
class RoutingMapDetailsBinder @Inject constructor(
    @FragmentRouter(RoutingMapDetailsFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    store: RoutingMapDetailsStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, Model, RoutingMapDetailsView>(store, dispatchers) {
    /**
     * Carries labels that the binder cannot act on itself, such as bottom sheet changes, route
     * selection requests and taxi updates, to whatever observes it.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * Builds one Model per State. For example, with car routes present and taxiRoute null,
     * isTaxiError is true, so the taxi chip is unavailable and errorMessage is the taxi error
     * text.
     */
    private val stateToModel: suspend (State) -> Model = {
        withContext(dispatchers.default) {
            // These flags are computed before the Model is built because getErrorText and the taxi
            // isAvailable check both depend on them.
            val isCommonError = isCommonError(it)
            val isSelectedRouteError = isSelectedRouteError(it)
            val isTaxiError = isTaxiError(it)
            Model(
                fromPointName = getFromPointName(it),
                fromPointCaption = ResourceString.Res(R.string.routing_details_from_caption),
                toPointName = getToPointName(it),
                toPointCaption = ResourceString.Res(R.string.routing_details_to_caption),
                isCommonError = isCommonError,
                isSelectedRouteTypeError = isSelectedRouteError,
                isTaxiError = isTaxiError,
                errorText = getErrorText(isCommonError, isSelectedRouteError, isTaxiError),
                publicTransportChipItem = it.publicTransportRoutes
                    .toChipItem(
                    icon = R.drawable.ic_transport_bus_gpb_20,
                    isSelected = it.selectedRouteType == RouteType.PUBLIC_TRANSPORT
                ),
                pedestrianChipItem = it.pedestrianRoutes.toChipItem(
                    icon = R.drawable.ic_map_pedestrian_20,
                    isSelected = it.selectedRouteType == RouteType.PEDESTRIAN
                ),
                carChipItem = it.carRoutes.toChipItem(
                    icon = R.drawable.ic_map_car_20,
                    isSelected = it.selectedRouteType == RouteType.CAR
                ),
                taxiChipItem = it.taxiRoute.toChipItem(
                    icon = R.drawable.ic_taxi,
                    iconForSelected = R.drawable.ic_taxi_selected,
                    isSelected = it.selectedRouteType == RouteType.TAXI,
                    // Taxi is offered only for a direct car route with a known non-zero price
                    isDurationVisible = it.routePoints.intermediatePoints.isEmpty()
                            && !isTaxiError
                            && it.carRoutes.isNotEmpty()
                            && it.taxiRoute?.info?.price?.isZero == false
                ),
                routeItems = it.getRouteShortItems(),
                isTaxiRoute = it.selectedRouteType == RouteType.TAXI
            )
        }
    }

    /**
     * mapLatest drops the model of an older state if a newer state arrives while stateToModel is
     * still running on the default dispatcher.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)
    override fun labelFlow(): Flow<Label> = store.labels
    override fun intentFlow(view: RoutingMapDetailsView) = view.events

    /**
     * Navigation, logout and store dialogs are handled directly here. ShowPopup is rewrapped as a
     * UI dialog label, and every other label is translated into its UiLabel counterpart.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowPopup -> showDialog(label.model)
            is Label.ShowDialog -> messageService.showDialog(label.model)
            is Label.ChangeBottomSheetState ->
                labelSubject.onNext(UiLabel.ChangeBottomSheetState(label.newState))
            is Label.OnRouteTypeChanged ->
                labelSubject.onNext(UiLabel.OnRouteTypeChangedRequest(label.type))
            is Label.OnRouteChanged ->
                labelSubject.onNext(UiLabel.OnRouteChangedRequest(label.type, label.id))
            is Label.OnRouteDetailsRequested ->
                labelSubject.onNext(UiLabel.OnRouteDetailsRequest)
            is Label.OnChangePintsOrdersRequested ->
                labelSubject.onNext(UiLabel.OnChangePointsOrdersRequest)
            is Label.OnTaxiRouteUpdated -> labelSubject.onNext(UiLabel.OnTaxiRouteUpdated(label.route))
            is Label.OpenYandexGo -> labelSubject.onNext(UiLabel.OpenYandexGo(label.url))
        }
    }

    /**
     * Order sets priority. A common error cannot coincide with a taxi error, because one needs no
     * car routes and the other needs some. With taxi selected, car routes present and no taxi
     * route, both the taxi flag and the selected-route flag are true, and the taxi text wins.
     */
    private fun getErrorText(
        isCommonError: Boolean,
        isSelectedRouteError: Boolean,
        isTaxiError: Boolean
    ): ResourceString? {
        return when {
            isCommonError -> ResourceString.Res(R.string.routing_common_error)
            isTaxiError -> ResourceString.Res(R.string.routing_taxi_error)
            isSelectedRouteError -> ResourceString.Res(R.string.routing_route_error)
            else -> null
        }
    }

    private fun getFromPointName(state: State): ResourceString {
        // Falls back to an empty raw string when the start point is missing, so the model always
        // has a name.
        return state.routePoints.startPoint?.name ?: ResourceString.Raw("")
    }

    /**
     * For public transport the end point's name is always shown, even when there are intermediate
     * points. For other types with, say, 2 intermediate points, the caption becomes a plural
     * string for a quantity of 3, which counts the end point.
     */
    private fun getToPointName(state: State): ResourceString {
        val isPublicTransport = state.selectedRouteType == RouteType.PUBLIC_TRANSPORT
        if (isPublicTransport) {
            return state.routePoints.endPoint?.name ?: ResourceString.Raw("")
        }
        return when {
            state.routePoints.intermediatePoints.isEmpty() -> {
                state.routePoints.endPoint?.name ?: ResourceString.Raw("")
            }
            else -> ResourceString.Quantity(
                resId = R.plurals.map_place_plurals,
                count = state.routePoints.intermediatePoints.size + 1
            )
        }
    }

    /**
     * The taxi route is not considered, so this is true only when car, pedestrian and public
     * transport lists are all empty.
     */
    private fun isCommonError(state: State) =
        state.carRoutes.isEmpty()
                && state.pedestrianRoutes.isEmpty()
                && state.publicTransportRoutes.isEmpty()

    /**
     * Used as an expression over RouteType, so adding an enum value will not compile until it is
     * handled here.
     */
    private fun isSelectedRouteError(state: State) =
        when (state.selectedRouteType) {
            RouteType.PUBLIC_TRANSPORT -> state.publicTransportRoutes.isEmpty()
            RouteType.CAR -> state.carRoutes.isEmpty()
            RouteType.PEDESTRIAN -> state.pedestrianRoutes.isEmpty()
            RouteType.TAXI -> state.taxiRoute == null
        }

    /**
     * False when there are no car routes at all; in that case the taxi chip is still disabled by
     * the carRoutes.isNotEmpty check in the model.
     */
    private fun isTaxiError(state: State): Boolean = state.carRoutes.isNotEmpty() && state.taxiRoute == null

    /**
     * Lists only the routes of the selected type, and each route item is marked against the id
     * selected for that type.
     */
    private fun State.getRouteShortItems(): List<BaseListItem> {
        return when (selectedRouteType) {
            RouteType.PUBLIC_TRANSPORT ->
                publicTransportRoutes.map { it.toRouteShortDetailsItem(selectedPublicTransportRouteId) }
            RouteType.PEDESTRIAN ->
                pedestrianRoutes.map { it.toRouteShortDetailsItem(selectedPedestrianRouteId) }
            RouteType.CAR ->
                carRoutes.map { it.toRouteShortDetailsItem(selectedCarRouteId) }
            // Taxi has no list of routes, so this yields one item, or an empty list when taxiRoute
            // is null.
            RouteType.TAXI -> listOfNotNull(taxiRoute?.toTaxiItem())
        }
    }

    /**
     * Turns a store popup into a UI dialog label; a missing request code becomes -1, and the popup
     * screen is built lazily only when the destination lambda is invoked.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model) },
            )
        )
    }
}
