/*
 * Declares the screen contract: the view renders a Model that holds the route header and car route
 * content items, and it emits store intents. UiLabel carries one-off events to the host fragment.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetView
import ru.renremex.gorodpay.features.map.presentation.view.items.CarRouteContentItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteHeaderItem

interface RoutingCarDetailsView :
    BaseChildBottomSheetView<RoutingCarDetailsView.Model, RoutingCarDetailsStore.Intent> {

    data class Model(
        val headerItem: RouteHeaderItem,
        val routerContentItem: CarRouteContentItem,
    )

    sealed interface UiLabel {
        /**
         * The fragment passes newState unchanged to the slider.
         */
        data class ChangeBottomSheetState(val newState: Int) : UiLabel
    }
}
