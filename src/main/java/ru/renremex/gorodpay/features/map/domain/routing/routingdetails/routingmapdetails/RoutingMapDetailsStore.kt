/*
 * Defines the contract for an MVIKotlin store behind the route-details screen, where UI intents go
 * in, State is published, and labels go out as one-off events. State holds the route points,
 * candidate routes for four travel modes, the active mode, and one selected route id per mode.
 * Result types describe the state changes the store can make: selecting a route, replacing the
 * taxi route, or switching the mode.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.PublicTransportRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.TaxiRoute

interface RoutingMapDetailsStore :
    Store<RoutingMapDetailsStore.Intent, RoutingMapDetailsStore.State, RoutingMapDetailsStore.Label> {

    sealed interface Intent {
        data object OnInitFinished : Intent
        data object OnBackPressed : Intent
        data object OnDetailsButtonClicked : Intent

        /**
         * Switches the travel mode only, whereas OnRouteItemClicked picks one route inside a mode
         * by its id.
         */
        data class OnRouteTypeSelected(val type: RouteType) : Intent
        data class OnRouteItemClicked(
            val type: RouteType,
            val id: Long,
        ) : Intent

        data object OnPointClicked : Intent
    }

    sealed interface Label {
        data object Back : Label

        data object OnChangePintsOrdersRequested : Label

        data class ChangeBottomSheetState(val newState: Int) : Label

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class ShowDialog(val model: DialogMessage) : Label
        data object OnRouteDetailsRequested : Label

        /**
         * The phone number may be null, so handlers must accept a missing value.
         */
        data class Logout(val phone: String?) : Label

        data class OnTaxiRouteUpdated(val route: TaxiRoute) : Label

        /**
         * Carries the same type and id pair as the RouteSelected result, so a selection can be
         * reported outward.
         */
        data class OnRouteChanged(
            val type: RouteType,
            val id: Long,
        ) : Label
        data class OpenYandexGo(val url : String) : Label
        data class OnRouteTypeChanged(val type: RouteType) : Label
    }

    sealed interface Result {
        data class RouteSelected(
            val type: RouteType,
            val id: Long,
        ) : Result

        /**
         * Carries a whole TaxiRoute, while RouteSelected carries only a mode and an id.
         */
        data class UpdateTaxiRoute(val route: TaxiRoute) : Result

        data class RouteTypeChanged(val type: RouteType) : Result
    }

    /**
     * Keeping one selected id per mode means changing selectedRouteType does not discard the
     * choice made in another mode. Parcelize needs every property type, including the route lists,
     * to be parcelable.
     */
    @Parcelize
    data class State(
        val routePoints: RoutePoints,

        val publicTransportRoutes: List<PublicTransportRoute>,
        val pedestrianRoutes: List<PedestrianRoute>,
        val carRoutes: List<CarRoute>,
        val taxiRoute: TaxiRoute?,

        val selectedRouteType: RouteType,
        val selectedPublicTransportRouteId: Long,
        val selectedPedestrianRouteId: Long,
        val selectedCarRouteId: Long,
        val selectedTaxiRouteId: Long,
    ) : Parcelable
}
