/*
 * Merges a fresh batch of realtime vehicles with the previous set to keep a bounded list on the
 * map. The new vehicles, filtered by route, come first. If they fall short of a zoom-based limit,
 * old vehicles fill the gap, but only those absent from the new batch, still inside the visible
 * box and recent enough.
 */
package ru.renremex.gorodpay.features.map.domain.main

import ru.renremex.gorodpay.features.map.domain.dto.RealtimeTransport
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Rect
import timber.log.Timber

object RealtimeTransportDiffUtil {

    fun process(
        oldTransport: Set<RealtimeTransport>,
        newTransport: Set<RealtimeTransport>,
        zoom: Float,
        routeId: String?,
        visibleBox: Rect,
        timestamp: Long
    ): Set<RealtimeTransport> {
        Timber.d("Old Realtime transport size ${oldTransport.size}")
        val filteredByRouteId = if (routeId != null) {
            newTransport.filter { it.realtimeRouteId == routeId }.toMutableSet()
        } else {
            newTransport.toMutableSet()
        }

        // With a route selected the limit is Int.MAX_VALUE, so every matching vehicle can stay.
        // Without a route, zoom 11.5 gives 25, and 18 new vehicles leave emptyCount at 7.
        val maxCount = calcMaxCount(zoom, routeId)
        val emptyCount = maxCount - filteredByRouteId.size
        //новых данных достаточно, чтобы заполнить лимит
        if (emptyCount <= 0) {
            // When zoom is below 10, maxCount is 0 and this returns an empty set.
            return filteredByRouteId.take(maxCount).toSet()
        }

        val fromOldTransport = if (routeId != null) {
            oldTransport.filter { it.realtimeRouteId == routeId }
        } else {
            oldTransport
        }

        var addedCount = 0
        fromOldTransport
            .forEach { transport ->
                if (addedCount == emptyCount) {
                    // This only skips to the next element. Once the gap is filled, the rest of the
                    // old vehicles are still visited but none are added.
                    return@forEach
                }
                // Matches by vehicleId against the whole new batch, not only the route-filtered
                // part, so a vehicle with a new report is never kept twice.
                val newTr = newTransport.firstOrNull { it.vehicleId == transport.vehicleId }
                if (newTr != null) {
                    return@forEach
                }

                val inBox = visibleBox.contains(transport.point)
                if (inBox && isFresh(timestamp, transport.timestamp)) {
                    filteredByRouteId.add(transport)
                    addedCount += 1
                }
            }

        Timber.d("Processed realtime transport size ${filteredByRouteId.size}")
        return filteredByRouteId
    }

    private fun calcMaxCount(zoom: Float, routeId: String?): Int {
        if (routeId != null) {
            return Int.MAX_VALUE
        }
        return when {
            //если зум меньше MIN_ZOOM_TRANSPORT_VISIBLE_LIMIT, то транспорт не показыввем
            zoom < MIN_ZOOM_TRANSPORT_VISIBLE_LIMIT -> 0
            zoom < SECOND_ZOOM_TRANSPORT_VISIBLE_LIMIT -> SECOND_ZOOM_TRANSPORT_COUNT
            zoom < THIRD_ZOOM_TRANSPORT_VISIBLE_LIMIT -> THIRD_ZOOM_TRANSPORT_COUNT
            else -> DEFAULT_ZOOM_TRANSPORT_COUNT
        }
    }

    /**
     * A vehicle counts as fresh when the current timestamp is at most 60 ahead of its own. The two
     * values are subtracted directly.
     */
    private fun isFresh(currentTimestamp: Long, timestamp: Long): Boolean =
        currentTimestamp - timestamp <= STALE_LIMIT_SECONDS

    private const val MIN_ZOOM_TRANSPORT_VISIBLE_LIMIT = 10
    private const val SECOND_ZOOM_TRANSPORT_VISIBLE_LIMIT = 11
    private const val THIRD_ZOOM_TRANSPORT_VISIBLE_LIMIT = 12
    private const val MAX_ZOOM_TRANSPORT_VISIBLE_LIMIT = 14
    private const val SECOND_ZOOM_TRANSPORT_COUNT = 20
    private const val THIRD_ZOOM_TRANSPORT_COUNT = 25
    private const val DEFAULT_ZOOM_TRANSPORT_COUNT = 30
    private const val MAX_ZOOM_TRANSPORT_COUNT = DEFAULT_ZOOM_TRANSPORT_COUNT
    private const val STALE_LIMIT_SECONDS = 60
}
