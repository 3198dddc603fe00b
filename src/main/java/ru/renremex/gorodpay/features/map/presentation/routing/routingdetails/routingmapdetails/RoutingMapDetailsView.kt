/*
 * Declares the contract for a routing details bottom sheet. The view draws a render Model and
 * reacts to one-shot UiLabel events. User actions go back as RoutingMapDetailsStore intents, typed
 * through BaseChildBottomSheetView's generic parameters.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails

import androidx.fragment.app.DialogFragment

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.TaxiRoute
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetView
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteChipItem

interface RoutingMapDetailsView :
    BaseChildBottomSheetView<RoutingMapDetailsView.Model, RoutingMapDetailsStore.Intent> {


    /**
     * Holds what the sheet draws: the start and end point names and captions, three separate error
     * flags, one chip per route type, and the list rows. errorText is nullable, and the code ties
     * its presence to none of the flags.
     */
    data class Model(
        val fromPointName: ResourceString,
        val fromPointCaption: ResourceString,
        val toPointName: ResourceString,
        val toPointCaption: ResourceString,
        val isCommonError: Boolean,
        val isSelectedRouteTypeError: Boolean,
        val isTaxiError: Boolean,
        val errorText: ResourceString?,
        val publicTransportChipItem: RouteChipItem,
        val pedestrianChipItem: RouteChipItem,
        val carChipItem: RouteChipItem,
        val taxiChipItem: RouteChipItem,
        val routeItems: List<BaseListItem>,
        val isTaxiRoute: Boolean
    )

    /**
     * Events handled once, apart from the model; data objects carry no payload, data classes carry
     * what the handler needs.
     */
    sealed interface UiLabel {
        data object OnChangePointsOrdersRequest : UiLabel
        /**
         * dialogProvider is a function, so the DialogFragment is built only when the handler calls
         * it, not when the label is created.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        /**
         * Identifies the chosen route by its type and id together.
         */
        data class OnRouteChangedRequest(
            val type: RouteType,
            val id: Long
        ) : UiLabel

        data object OnRouteDetailsRequest : UiLabel
        data class ChangeBottomSheetState(val newState: Int) : UiLabel
        data class OnRouteTypeChangedRequest(val type: RouteType) : UiLabel
        data class OnTaxiRouteUpdated(val route: TaxiRoute) : UiLabel
        data class OpenYandexGo(val url: String) : UiLabel
    }
}
