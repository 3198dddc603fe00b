/*
 * Sets the contract between this screen and its fragment: the model the view renders, the store
 * intents it sends, and the one-off labels the fragment reacts to.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints

import androidx.fragment.app.Fragment
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetView
import ru.renremex.gorodpay.features.map.presentation.view.items.RoutePointItem

interface ChangeRoutePointsView :
    BaseChildBottomSheetView<ChangeRoutePointsView.Model, ChangeRoutePointsStore.Intent> {

    /**
     * Uses BaseChildBottomSheetView's default back handling, called through an explicit super
     * qualifier.
     */
    override fun processBackPressed(fragment: Fragment) =
        super<BaseChildBottomSheetView>.processBackPressed(fragment)

    /**
     * The state the view renders: the route point rows and whether the action button is enabled.
     */
    data class Model(
        val routePoints: List<RoutePointItem>,
        val actionButtonEnabled: Boolean
    )

    sealed interface UiLabel {
        // Carries the selected points to the fragment, which forwards them to its parent listener.
        data class OnChangePointsRequest(val points: RoutePoints) : UiLabel
    }
}
