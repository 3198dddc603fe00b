/*
 * Serves the card list from a Replica cache keyed "cards", whose fetcher is the service's getCards
 * call, so all callers share one cached result.
 */
package ru.renremex.gorodpay.cards.data.common

import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.PhysicalReplica
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse

internal class CardsRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: CardsService,
) : CardsRepository {

    /**
     * Cached data is treated as stale after 10 minutes, and a later read then loads it again
     * through the service.
     */
    private val replica: PhysicalReplica<CardsResponse> = replicaClient.createReplica(
        "cards",
        ReplicaSettings(staleTime = 10.toDuration(DurationUnit.MINUTES)),
        fetcher = Fetcher { service.getCards() }
    )

    /**
     * When fresh is true, a new load is forced; otherwise a non-stale cached value is returned
     * without a request.
     */
    override suspend fun getCards(fresh: Boolean): CardsResponse = replica.getData(fresh)
}
