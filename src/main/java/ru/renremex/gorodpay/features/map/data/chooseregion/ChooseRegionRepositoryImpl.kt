package ru.renremex.gorodpay.features.map.data.chooseregion

import javax.inject.Inject
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.features.map.data.main.MapService
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.Region

internal class ChooseRegionRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: MapService,
) : ChooseRegionRepository {

    /**
     * The full list turns stale one day after it is fetched.
     */
    override val regionsReplica = replicaClient.createReplica(
        name = "regionsList",
        settings = ReplicaSettings(
            staleTime = 1.days,
        ),
        fetcher = Fetcher {
            service.getRegionsList().toDomain(throwIfNotFound = false)
        },
    )

    /**
     * Each distinct query string gets its own child replica, named after the query and stale after
     * one hour; "moscow" and "Moscow" are cached separately.
     */
    override val searchRegionsReplica: KeyedReplica<String, List<Region>> = replicaClient.createKeyedReplica(
        name = "searchRegionByQuery",
        childName = { key -> "searchRegionQuery = $key" },
        childSettings = { ReplicaSettings(staleTime = 1.hours) },
        fetcher = KeyedFetcher { query ->
            if (query.isBlank()) {
                return@KeyedFetcher emptyList()
            }
            service.getRegionsBySearchQuery(query).toDomain(throwIfNotFound = false)
        },
    )
}
