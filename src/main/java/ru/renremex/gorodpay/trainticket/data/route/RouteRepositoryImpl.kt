/*
 * Supplies the stations of a train route through a keyed replica whose fetcher waits one second
 * and then returns a generated list of twenty stations. The replica is built once per repository
 * instance and handed out unchanged, so every caller shares the same cache and the same loading
 * state.
 */
package ru.renremex.gorodpay.trainticket.data.route

import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.delay
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedPhysicalReplica
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationId
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RouteRepositoryImpl @Inject constructor(replicaClient: ReplicaClient) : RouteRepository {

    /**
     * Keeps at most five keyed children. Each child's list goes stale five minutes after it loads,
     * and the library refetches it on the next request after that.
     */
    private val trainRouteReplica: KeyedPhysicalReplica<String, List<Station>> = replicaClient.createKeyedReplica(
        name = "route",
        fetcher = object : KeyedFetcher<String, List<Station>> {
            override suspend fun fetch(key: String): List<Station> {
                // Simulated latency before returning fake data
                delay(1000)
                // The key is never read, so every route key yields the same twenty stations.
                return mock(20)
            }
        },
        settings = KeyedReplicaSettings(maxCount = 5),
        childName = { "ticketId = $it" },
        childSettings = { ReplicaSettings(staleTime = 5.toDuration(DurationUnit.MINUTES)) }
    )

    // Builds a fake route of the given number of stations
    private fun mock(size: Int): List<Station> {
        // Station i gets the id i, the name suffix i and the departure time 17:i, so station 3
        // departs at 17:03. LocalTime rejects minutes above 59, so size must stay at or below 60.
        return (0..<size).mapIndexed { i, _ -> Station(id = StationId(i.toString()),name = "Санкт-Петербург (Финляндский вокзал)" + i, arrivalTime = LocalTime.of(17, i), description = "Электродепо") }
    }

    /**
     * Returns the narrower physical type, which the interface's KeyedReplica return type allows.
     */
    override fun getTrainRouteReplica(): KeyedPhysicalReplica<String, List<Station>> = trainRouteReplica
}
