/*
 * Builds the public-transport list item from a route. It formats duration and distance and picks
 * the legs to display. The helper returns a Pair, and the run block maps its first value to
 * intervals and its second to the divider flag.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.PublicTransportRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportInterval
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDistanceString
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDurationString

/**
 * A route may show at most this many transport legs before it is cut to first and last.
 */
private const val MAX_FULL_SHOW_INTERVAL_COUNT = 4

fun PublicTransportRoute.toRouteShortDetailsItem(
    selectedId: Long
) = (getShowIntervals(intervals)).run {
    RouteShortPublicTransportDetailsItem(
        id = id,
        routeType = RouteType.PUBLIC_TRANSPORT,
        duration = getRouteDurationString(duration),
        distance = getRouteDistanceString(distance),
        isSelected = id == selectedId,
        intervals = first,
        isShowMoreIntervalDivider = second
    )
}

// Drops walking legs; for long routes keeps only the first and last transport legs and flags the gap.
// A single transport leg shows the full interval list including walking.
private fun getShowIntervals(intervals: List<TransportInterval>): Pair<List<TransportInterval>, Boolean> {
    return intervals.filter { !it.isOnFoot }.run {
        when {
            // With 6 transport legs, only legs 1 and 6 are kept and the flag is true. first() and
            // last() are only reached here, when the list has more than four legs, so they cannot
            // fail on an empty list.
            size > MAX_FULL_SHOW_INTERVAL_COUNT -> listOf(first(), last()) to true
            // With 0, 2, 3 or 4 transport legs, the else branch returns the filtered list as is. A
            // route of only walking legs gives an empty list and false.
            size == 1 -> intervals to false
            else -> this to false
        }
    }
}
