/*
 * Fetches live vehicle data for one route through a keyed Replica cache and maps it to a domain
 * event. Each route key gets its own child replica, named from the route id. A child's data counts
 * as stale after five seconds, so calls within that window can reuse the cached response.
 */
package ru.renremex.gorodpay.features.map.data.transportonline

import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.features.map.data.main.dto.toRequest
import ru.renremex.gorodpay.features.map.data.transportonline.dto.FeedMessageResponse
import ru.renremex.gorodpay.features.map.data.transportonline.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.RealtimeTransportEvent
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route

class FilteringTransportOnlineRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: FilteringTransportOnlineService
) : FilteringTransportOnlineRepository {

    /**
     * The fetcher wraps the single key route in a one-element routes list. routeType is the
     * request form of the transport type, lowercased.
     */
    private val replica = replicaClient.createKeyedReplica<Route, FeedMessageResponse>(
        name = "filteredTransportOnline",
        childName = { "filteredTransportOnline${it.id.value}" },
        childSettings = { ReplicaSettings(staleTime = 5.seconds) },
        fetcher = { route ->
            service.getTransportOnlineByQuery(
                TransportOnlineQueryRequest(
                    routes = listOf(
                        TransportOnlineRouteRequest(
                            id = route.id.value,
                            name = route.name,
                            subtype = route.transportType.toRequest().lowercase(),
                            fromName = route.fromStationName,
                            toName = route.toStationName
                        )
                    )
                )
            )
        }
    )

    override suspend fun getRealtimeTransportIdByRoute(route: Route): RealtimeTransportEvent? =
        replica.getData(route).toDomain()

}
