/*
 * Contract for getting the realtime transport event for one route, or null.
 */
package ru.renremex.gorodpay.features.map.data.transportonline

import ru.renremex.gorodpay.features.map.domain.dto.RealtimeTransportEvent
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route

interface FilteringTransportOnlineRepository {
    suspend fun getRealtimeTransportIdByRoute(route: Route): RealtimeTransportEvent?
}
