/*
 * Header data of the public-transport route details: the route id, the total travel time, the
 * time spent on foot and the transfer count, all as display strings. toHeaderItem builds it from
 * a PublicTransportRoute; a route without transfers says so instead of showing a zero count.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.PublicTransportRoute
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDurationString

data class PublicTransportRouteHeaderItem(
    val id: Long,
    val totalDuration: ResourceString,
    val onFootDuration: ResourceString,
    val transfersCount: ResourceString
)

internal fun PublicTransportRoute.toHeaderItem(): PublicTransportRouteHeaderItem {
    return PublicTransportRouteHeaderItem(
        id = id,
        totalDuration = getRouteDurationString(duration),
        onFootDuration = ResourceString.Res(
            R.string.routing_public_transport_on_foot_duration,
            listOf(getRouteDurationString(durationOnFootMinutes))
        ),
        transfersCount = if (transfersCount > 0) {
            ResourceString.Quantity(R.plurals.routing_public_transport_transfers_plurals, transfersCount)
        } else {
            ResourceString.Res(R.string.routing_public_transport_no_transfers)
        }
    )
}
