/*
 * Binds one route-number row for the station routes list. Every bind casts the generic item and
 * view to their concrete types, replaces the click listener with a throttled one that dispatches
 * OnRouteClicked with the route id and null, and then hands the route to the populate extension to
 * draw the row.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails

import android.view.View

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator

import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore.Intent
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.view.RouteNumberListItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.view.populate

/**
 * Binds a route number row and dispatches a route click to the station details view.
 */
internal class RouteNumberRowViewHolderCreator(
    @LayoutRes itemLayout: Int,
    private val stationDetails: StationDetailsViewImpl
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(itemLayout) {

    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?
    ) {

        // These casts throw if this creator gets a different item type, or if the root of the
        // item_route_number layout is not a ConstraintLayout.
        item as RouteNumberListItem
        view as ConstraintLayout

        // The listener is set again on every bind, so a recycled view dispatches the id of the
        // route it currently shows.
        view.setThrottleClickListener {
            stationDetails.dispatch(
                Intent.OnRouteClicked(item.route.id)
            )
        }

        view.populate(item.route)
    }

    /**
     * Payload binds do nothing, so a change to a row appears only when the row is fully rebound.
     */
    override fun populatePayload(view: View, item: BaseListItem, payloads: Any) {}

    override fun clearItem(view: View) {}
    override fun focusItem(view: View) {}
}
