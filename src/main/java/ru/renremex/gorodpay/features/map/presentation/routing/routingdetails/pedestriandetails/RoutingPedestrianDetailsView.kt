/*
 * Defines the view contract for the pedestrian route details sheet. The model pairs a route header
 * with the walking route content. The UI label carries a one-off command that moves the sheet.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetView
import ru.renremex.gorodpay.features.map.presentation.view.items.PedestrianRouteContentItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteHeaderItem

interface RoutingPedestrianDetailsView :
    BaseChildBottomSheetView<RoutingPedestrianDetailsView.Model, RoutingPedestrianDetailsStore.Intent> {

    data class Model(
        val headerItem: RouteHeaderItem,
        val routerContentItem: PedestrianRouteContentItem
    )

    sealed interface UiLabel {
        /**
         * newState must be one of BottomSheetBehavior's state constants, which the annotation
         * checks.
         */
        data class ChangeBottomSheetState(@BottomSheetBehavior.State val newState: Int) : UiLabel
    }
}
