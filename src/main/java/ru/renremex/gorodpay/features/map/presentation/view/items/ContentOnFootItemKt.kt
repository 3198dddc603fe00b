/*
 * Turns a public-transport interval into the walking-leg list item and builds its title, time
 * label, caption and icon. The first leg takes the route's start point name and the first-point
 * icon. Later legs take the interval's own start point name and the foot icon. The caption joins a
 * fixed walking label, the distance and the duration.
 */
@file:JvmName("ContentOnFootItemKt")

package ru.renremex.gorodpay.features.map.presentation.view.items

import java.time.Duration
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportInterval
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDistanceString
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDurationString

/**
 * beforeIntervalLineColor is passed through unchanged as iconTint, and the view applies it only
 * when isFirst is false.
 */
internal fun TransportInterval.toContentOnFootItem(
    routePoints: RoutePoints,
    time: String?,
    isFirst: Boolean,
    beforeIntervalLineColor: Int?
): ContentOnFootItem {
    val title = getTitle(isFirst, routePoints.startPoint?.name, startPointName)
    // A null time gives a null item time, which the view uses to hide the time label.
    val currentTime = time?.let { ResourceString.Raw(it) }
    val caption = getCaption(distanceMeters, duration)
    val icon = when (isFirst) {
        true -> R.drawable.ic_route_first_point
        false -> R.drawable.ic_route_foot_point
    }
    return ContentOnFootItem(
        title = title,
        time = currentTime,
        caption = caption,
        icon = icon,
        iconTint = beforeIntervalLineColor,
        isFirst = isFirst
    )
}

private fun getTitle(isFirst: Boolean, startPoint: ResourceString?, startInternalPoint: String?): ResourceString? {
    return if (isFirst) {
        // The route start name may be null, so the first leg's title can be null.
        startPoint
    } else {
        // A null interval start name becomes an empty raw string, so non-first legs always get a
        // non-null title.
        ResourceString.Raw(startInternalPoint.orEmpty())
    }
}

private fun getCaption(distance: Long, duration: Duration): ResourceString {
    val resDuration = getRouteDurationString(duration)
    val resDistance = getRouteDistanceString(distance)
    val resTitle: ResourceString = ResourceString.Res(R.string.routing_on_foot)
    val second = ResourceString.Multiple(listOf<ResourceString>(resTitle, resDistance), " ")
    // With parts A (label), B (distance) and C (duration), the inner join gives "A B" and this
    // join gives "A B • C".
    return ResourceString.Multiple(listOf(second, resDuration), " • ")
}
