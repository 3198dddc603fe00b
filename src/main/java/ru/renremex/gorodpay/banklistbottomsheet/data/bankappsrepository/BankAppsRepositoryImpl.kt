/*
 * Serves the bank app list through a Replica cache whose data goes stale after one hour;
 * getBankAppPackages reads through it, and the fetcher asks the NSPK list first and the own
 * backend second.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository

import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.PhysicalReplica
import me.aartikov.replica.single.ReplicaSettings

/**
 * Separator used by BankAppsStorage to join and split cached strings.
 */
internal const val APP_SEPARATOR = ";"

internal class BankAppsRepositoryImpl @Inject constructor(
        replicaClient: ReplicaClient,
        private val service: BankAppsService,
        private val nspkService: NspkBankAppsService,
        ) : BankAppsRepository {

    private val bankAppsReplica: PhysicalReplica<List<BankAppResponse>> =
        replicaClient.createReplica(
            "bankAppPackages",
            ReplicaSettings(
                staleTime = 1.toDuration(DurationUnit.HOURS)
            ),
            fetcher = object : Fetcher<List<BankAppResponse>> {
                // NSPK list first, own backend as fallback
                override suspend fun fetch(): List<BankAppResponse> {
                    // Any NSPK exception becomes null and triggers the backend call, whose own
                    // failure propagates; an empty filtered NSPK list is returned as is, without
                    // the fallback.
                    return runCatching { nspkService.getNspkBankApps().toBankList() }
                        .getOrNull()
                        ?: service.getBankApps().toBankList()
                }
            },
        )

    override suspend fun getBankAppPackages(): List<BankAppResponse> {
        return bankAppsReplica.getData()
    }
}
