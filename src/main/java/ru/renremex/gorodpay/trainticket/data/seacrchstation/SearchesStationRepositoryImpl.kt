/*
 * Backs station search and recent-station history with TrainTicketService. Search results are
 * cached per query, and the recent list is cached in one unkeyed replica. Both lists are mapped
 * from response DTOs into domain Station objects. Writes to the history go straight to the service
 * and leave the cached recent replica untouched, so its content changes only when it next fetches.
 */
package ru.renremex.gorodpay.trainticket.data.seacrchstation

import javax.inject.Inject
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.PhysicalReplica
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.trainticket.data.TrainTicketService
import ru.renremex.gorodpay.trainticket.data.seacrchstation.dto.AddRecentStationRequest
import ru.renremex.gorodpay.trainticket.data.seacrchstation.dto.RecentStationsResponse
import ru.renremex.gorodpay.trainticket.data.seacrchstation.dto.SearchStationsResponse
import ru.renremex.gorodpay.trainticket.data.seacrchstation.dto.toDomain
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationId
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The maximum number of recent stations requested from the service on each fetch.
 */
private const val RECENT_STATIONS_LIMIT = 10

class SearchesStationRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: TrainTicketService,
) : SearchesStationRepository {

    /**
     * Up to ten queries stay cached, and each stays fresh for fifteen minutes after it loads.
     */
    private val searchesStationReplica: KeyedReplica<String, List<Station>> = replicaClient.createKeyedReplica(
        name = "searchesStation",
        fetcher = object : KeyedFetcher<String, List<Station>> {
            override suspend fun fetch(query: String): List<Station> {
                // An empty query returns an empty list without a network call, so a cleared search
                // field causes no request.
                if (query.isEmpty()) {
                    return emptyList()
                }
                val apiData = service.getTrainStation(query)
                // Each response item is converted on its own, and the service's order is kept.
                return apiData.map(SearchStationsResponse::toDomain)
            }
        },
        settings = KeyedReplicaSettings(maxCount = 10),
        childName = { "query = $it" },
        childSettings = { ReplicaSettings(staleTime = 15.toDuration(DurationUnit.MINUTES)) },
    )

    /**
     * Holds one list for the whole repository, because the recent history does not depend on any
     * query.
     */
    private val recentSearchesStationReplica: PhysicalReplica<List<Station>> = replicaClient.createReplica(
        name = "recentSearchesStation",
        settings = ReplicaSettings(staleTime = 15.toDuration(DurationUnit.MINUTES)),
        fetcher = object : Fetcher<List<Station>> {
            override suspend fun fetch(): List<Station> =
                service.getRecentStations(RECENT_STATIONS_LIMIT).map(RecentStationsResponse::toDomain)
        },
    )

    override fun getSearchesStationReplica(): KeyedReplica<String, List<Station>> = searchesStationReplica

    override fun getRecentSearchesStationReplica(): PhysicalReplica<List<Station>> = recentSearchesStationReplica

    override suspend fun addRecentStation(id: StationId) {
        // Only sends the request. The cached recent list keeps its old value until that replica
        // fetches again.
        service.addRecentStation(AddRecentStationRequest(id.value))
    }

    override suspend fun resetRecentSearches() {
        // Clears the history on the service side only. The cached recent list keeps showing the
        // old stations until it is refetched.
        service.deleteRecentStations()
    }
}
