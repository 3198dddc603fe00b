/*
 * Fills a route-number row by binding the existing view and showing the route's coloured transport
 * icon, its name and its starting station.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.view

import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.features.map.databinding.ItemRouteNumberBinding
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.presentation.view.utils.getColoredIcon

internal fun ConstraintLayout.populate(route: Route) {

    // Binds to this view itself rather than inflating, so the receiver must already hold the
    // item_route_number layout.
    val binding = ItemRouteNumberBinding.bind(this)

    val transportIcon = route.transportType.getColoredIcon(context)
    binding.stationDetailsRouteIcon.setImageDrawable(transportIcon)
    binding.stationDetailsRouteName.text = route.name
    binding.stationDetailsRouteStartStation.text = route.fromStationName
}
