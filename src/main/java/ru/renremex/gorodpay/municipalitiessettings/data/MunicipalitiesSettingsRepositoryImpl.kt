/*
 * Caches municipality settings from MunicipalitiesSettingsService in Replica replicas, so repeated
 * reads share one network result. One unkeyed replica holds the settings for all municipalities,
 * and the list, single-municipality and transport-card getters all read from it. Two keyed
 * replicas hold the RZD and QR-code settings for each municipality id. Each getter calls getData,
 * which returns cached data within its 120-minute stale time unless forceFresh asks for a new
 * fetch.
 */
package ru.renremex.gorodpay.municipalitiessettings.data

import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedPhysicalReplica
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.PhysicalReplica
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.core.data.annotation.BaseUrl
import ru.renremex.gorodpay.municipalitiessettings.data.response.toDomain
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting
import ru.renremex.gorodpay.municipalitiessettings.domain.QrCodeMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.RzdMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

class MunicipalitiesSettingsRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: MunicipalitiesSettingsService,
    @BaseUrl private val baseUrl: String,
) : MunicipalitiesSettingsRepository {

    /**
     * Unkeyed replica whose single fetch returns settings for every municipality together with the
     * transport-card settings.
     */
    private val municipalitiesSettingsReplica = replicaClient.createReplica(
        name = "municipalitySettingsReplica",
        settings = ReplicaSettings(staleTime = 120.minutes),
        fetcher = Fetcher {
            // Resource paths in the response are mapped against the base URL with "static/"
            // appended, so baseUrl is expected to end with a slash.
            service.getMunicipalitiesSettings()
                .toDomain(baseUrl = baseUrl + "static/")
        },
    )

    /**
     * One child replica per municipality id, named "municipalityId = <id>";
     * KeyedReplicaSettings(2) limits how many children are kept at once to two.
     */
    private val rzdMunicipalitiesSettingsReplica: KeyedPhysicalReplica<Long, RzdMunicipalitiesSettings> =
        replicaClient.createKeyedReplica(
            "rzdMunicipalitySettingsReplica",
            { "municipalityId = $it" },
            KeyedReplicaSettings(2),
            {
                // Each child gets its own 120-minute stale time, matching the unkeyed replica.
                ReplicaSettings(staleTime = 120.minutes)
            },
            fetcher = KeyedFetcher { municipalityId ->
                service.getRzdMunicipalitiesSettings(municipalityId = municipalityId)
                    .toDomain()
            },
        )

    /**
     * Same layout as the RZD replica, keyed by municipality id with its own fetch.
     */
    private val qrCodeMunicipalitiesSettingsReplica: KeyedPhysicalReplica<Long, QrCodeMunicipalitiesSettings> =
        replicaClient.createKeyedReplica(
            "qrCodeMunicipalitySettingsReplica",
            { "municipalityId = $it" },
            KeyedReplicaSettings(2),
            {
                ReplicaSettings(staleTime = 120.minutes)
            },
            fetcher = KeyedFetcher { municipalityId ->
                service.getQrCodeMunicipalitiesSettings(municipalityId = municipalityId)
                    .toDomain()
            },
        )

    override fun getMunicipalitiesSettingsReplica(): PhysicalReplica<MunicipalitiesSettings> {
        return municipalitiesSettingsReplica
    }

    override fun getRzdMunicipalitiesSettingsReplica(): KeyedPhysicalReplica<Long, RzdMunicipalitiesSettings> {
        return rzdMunicipalitiesSettingsReplica
    }

    override fun getQrCodeMunicipalitiesSettingsReplica(): KeyedPhysicalReplica<Long, QrCodeMunicipalitiesSettings> {
        return qrCodeMunicipalitiesSettingsReplica
    }

    /**
     * Loads the full settings and picks the entry by id; returns null when no entry matches, and
     * the first match if ids repeat.
     */
    override suspend fun getMunicipalitySettings(municipalityId: Long, forceFresh: Boolean): MunicipalitySetting? {
        val municipalitiesSettings = getMunicipalitiesSettingsReplica().getData(forceFresh)
        return municipalitiesSettings.municipalitiesSettings.find { it.id == municipalityId }
    }

    override suspend fun getMunicipalitiesSettings(forceFresh: Boolean): MunicipalitiesSettings {
        return getMunicipalitiesSettingsReplica().getData(forceFresh)
    }

    override suspend fun getTransportCardsSettings(forceFresh: Boolean): List<TransportCardSettings> {
        // Reads from the shared replica, so transport-card settings cost no separate request.
        return getMunicipalitiesSettingsReplica().getData(forceFresh).transportCardSettings
    }

    override suspend fun getRzdMunicipalitiesSettings(
        municipalityId: Long,
        forceFresh: Boolean,
    ): RzdMunicipalitiesSettings {
        // Reads only the child replica for this id, fetching it when absent, stale or forced.
        return getRzdMunicipalitiesSettingsReplica().getData(municipalityId, forceFresh)
    }

    override suspend fun getQrCodeMunicipalitiesSettings(
        municipalityId: Long,
        forceFresh: Boolean,
    ): QrCodeMunicipalitiesSettings {
        return getQrCodeMunicipalitiesSettingsReplica().getData(municipalityId, forceFresh)
    }
}
