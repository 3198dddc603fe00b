/*
 * Converts a 2GIS traffic route into a PublicTransportRoute by walking its public transport
 * transfer entries in order. Each entry becomes a TransportInterval whose duration runs from its
 * point to the next entry's point. The last entry uses the single-point calculation instead.
 * Entries without route parts count as walking, and their durations are also summed into the total
 * time on foot. The first route part of each entry supplies its vehicles, stops and car-number
 * suggestions.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto

import java.time.Duration
import ru.dgis.sdk.routing.MillisecondsRouteAttribute
import ru.dgis.sdk.routing.PublicRoutePart
import ru.dgis.sdk.routing.PublicTransportInfo
import ru.dgis.sdk.routing.PublicTransportStop
import ru.dgis.sdk.routing.PublicTransportTransferRouteLongEntry
import ru.dgis.sdk.routing.RoutePoint
import ru.dgis.sdk.routing.TrafficRoute
import ru.dgis.sdk.routing.getMeters
import ru.renremex.gorodpay.features.map.domain.dto.distance
import ru.renremex.gorodpay.features.map.domain.dto.duration
import ru.renremex.gorodpay.features.map.domain.dto.id
import ru.renremex.gorodpay.features.map.domain.dto.roundDistance
import ru.renremex.gorodpay.features.map.domain.dto.toTransportType

fun TrafficRoute.toPublicTransportRoute(): PublicTransportRoute? {
    val transfers = route.publicTransportTransfers.entries
    // Routes with zero or one transfer entry produce null instead of a route.
    return if (transfers.size > 1) {
        val intervals = transfers.toTransportIntervals(traffic.durations)
        val durationOnFoot = transfers.toFootDurations(traffic.durations)
        PublicTransportRoute(
            id = id,
            duration = duration,
            distance = distance,
            intervals = intervals,
            durationOnFootMinutes = Duration.ofMillis(durationOnFoot),
            // Number of vehicle changes: one less than the count of non-walking intervals
            transfersCount = intervals.filterNot { it.isOnFoot }.size.minus(1).takeIf { it > 0 } ?: 0
        )
    } else {
        null
    }
}

/**
 * Each entry is paired by index with the one after it, and the last entry gets a null neighbour.
 */
private fun List<PublicTransportTransferRouteLongEntry>.toTransportIntervals(durations: MillisecondsRouteAttribute) = mapIndexed { i, entry ->
    entry.toTransportInterval(durations.getDuration(point1 = entry.point, point2 = getOrNull(i + 1)?.point))
}

private fun PublicTransportTransferRouteLongEntry.toTransportInterval(duration: Duration): TransportInterval {
    // Only the first route part is used. Walking entries have no parts, so their transport stays
    // null.
    val transfer = value.routeParts.firstOrNull()?.toModel()
    return TransportInterval(
        startPointName = value.startPointName.takeIf { it.isNotEmpty() },
        endPointName = value.finishPointName.takeIf { it.isNotEmpty() },
        distanceMeters = roundDistance(this.length.getMeters()),
        duration = duration,
        transfer = transfer,
        isOnFoot = value.routeParts.isEmpty()
    )
}

/**
 * Example: walking entries of 120000 ms and 60000 ms plus a bus entry sum to 180000 ms, because
 * non-walking entries add 0.
 */
private fun List<PublicTransportTransferRouteLongEntry>.toFootDurations(durations: MillisecondsRouteAttribute) = mapIndexed { i, entry ->
    if (entry.value.routeParts.isEmpty()) durations.getDuration(entry.point, getOrNull(i + 1)?.point).toMillis() else 0L
}.sum()

private const val MAX_SUGGEST_NUMBER = 5

private fun MillisecondsRouteAttribute.getDuration(point1: RoutePoint, point2: RoutePoint?): Duration {
    val durationInMilliseconds = if (point2 != null) {
        calculateDuration(point1, point2)
    } else {
        calculateDuration(point1)
    }.inMilliseconds
    return Duration.ofMillis(durationInMilliseconds)
}

private fun PublicRoutePart.toModel() = TransportTransfer(
    transports = transports.map { transport ->
        transport.toModel(intermediateStops.size)
    },
    stops = intermediateStops.map(PublicTransportStop::toModel)
)

/**
 * Car-number suggestions and boarding hints are kept only when the part has intermediate stops;
 * with none, both are null.
 */
private fun PublicTransportInfo.toModel(stopSize: Int) = TransportInfo(
    names = names.distinct(),
    type = type.toTransportType(),
    color = color,
    suggestedNumbers = if (stopSize != 0) getSuggestNumber(suggestedCarNumbers) else null,
    suggestedNumberText = if (stopSize != 0) boardingSuggest else null
)

/**
 * Returns the list unchanged only if every number lies in 1..MAX_SUGGEST_NUMBER. A single 0 or 6
 * makes the whole result null, and an empty list comes back empty.
 */
private fun getSuggestNumber(suggestedCarNumbers: List<Int>): List<Int>? {
    for (it in suggestedCarNumbers) {
        if (it in 1..MAX_SUGGEST_NUMBER) {
            continue
        } else {
            return null
        }
    }
    return suggestedCarNumbers
}


private fun PublicTransportStop.toModel() = TransportStop(name)

/**
 * Returns null both for a null transfer and for an empty transports list.
 */
fun TransportTransfer?.getFirstTransportInfo(): TransportInfo? {
    return this?.transports?.firstOrNull()
}
