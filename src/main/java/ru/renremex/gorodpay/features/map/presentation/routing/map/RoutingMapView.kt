/*
 * Defines the routing map screen's view contract, typed to a Model for rendering and
 * RoutingMapStore intents, plus one-off UiLabel commands for map, snackbar and dialog effects.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.dgis.sdk.routing.TrafficRoute
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore

interface RoutingMapView :
    BaseBackView<RoutingMapView.Model, RoutingMapStore.Intent> {
    data class Model(
        val isEnabled: Boolean,
        val loadingState: ActionState,
        val bottomSheetVisible: Boolean,
    )

    /**
     * Labels are single commands for the view to run, kept apart from the persistent Model.
     */
    sealed interface UiLabel {
        data object CheckLocationPermissions : UiLabel
        data class MoveCameraToPosition(val position: CameraPosition) : UiLabel
        /**
         * Routes are grouped per RouteType, so one label can replace every type's list at once.
         */
        data class UpdateMapRoutes(val routes: Map<RouteType, List<TrafficRoute>>) : UiLabel
        data class ShowRoutesOnMap(val routeType: RouteType, val selectedRouteId: Long) : UiLabel
        data object ShowPublicRoutesInfoSnackBar : UiLabel
        /**
         * The provider is a function, so the DialogFragment is only built when it is called.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
