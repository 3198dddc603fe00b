/*
 * Defines what the details screen renders and the one-shot labels its binder sends to the
 * fragment.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsStore
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportInterval
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetView
import ru.renremex.gorodpay.features.map.presentation.view.items.PublicTransportRouteHeaderItem

interface RoutingPublicTransportDetailsView : BaseChildBottomSheetView<RoutingPublicTransportDetailsView.Model, RoutingPublicTransportDetailsStore.Intent> {

    /**
     * Holds the route header, its intervals and the list items for the route content.
     */
    data class Model(
        val headerItem: PublicTransportRouteHeaderItem,
        val intervals: List<TransportInterval>,
        val routerContentItem: List<BaseListItem>
    )

    sealed interface UiLabel {
        /**
         * Its integer state goes unchanged to the fragment's bottom sheet slider.
         */
        data class ChangeBottomSheetState(
            val newState: Int
        ) : UiLabel
    }
}
