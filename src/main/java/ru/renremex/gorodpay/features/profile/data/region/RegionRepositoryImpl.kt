/*
 * Serves the municipality list through a Replica cache keyed "municipalities". The fetcher calls
 * SettingsService on a miss, and repeat reads inside the time-to-live reuse the cached list
 * instead of hitting the network.
 */
package ru.renremex.gorodpay.features.profile.data.region

import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.core.data.api.settings.MunicipalityResponse
import ru.renremex.gorodpay.features.profile.data.SettingsService

class RegionRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: SettingsService
) : RegionRepository {

    private val replica = replicaClient.createReplica(
        name = "municipalities",
        settings = ReplicaSettings(staleTime = 30.minutes),
        fetcher = Fetcher {
            service.getAllMunicipalities()
        }
    )

    override suspend fun getAllMunicipalities(): List<MunicipalityResponse> {
        // Suspends until data is available, returning the cached list or the fetcher's result.
        return replica.getData()
    }

}
