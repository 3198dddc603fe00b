/*
 * Loads promotions for a Long key, which is sent to the service as the municipality, and caches
 * them per key in a keyed paged replica. Each page is requested from PromotionsService; each
 * response is mapped to a Promotion, and its additionalInfo string is parsed with Moshi and a
 * custom adapter. Callers see only the flattened promotion list for each key.
 */
package ru.renremex.gorodpay.features.promotions.data

import com.squareup.moshi.Moshi
import me.aartikov.replica.algebra.paged.map
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed_paged.KeyedPagedFetcher
import me.aartikov.replica.keyed_paged.KeyedPagedPhysicalReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplicaSettings
import me.aartikov.replica.paged.PagedData
import me.aartikov.replica.paged.PagedReplicaSettings
import ru.renremex.gorodpay.core.domain.pagination.SimplePage
import ru.renremex.gorodpay.features.promotions.data.dto.toDomain
import ru.renremex.gorodpay.features.promotions.domain.AdditionalInfo
import ru.renremex.gorodpay.features.promotions.domain.Promotion
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes

/**
 * A page holding exactly this many items is taken to mean more may follow, so a final page of
 * exactly 10 costs one extra request that comes back short or empty.
 */
private const val PAGE_SIZE = 10

class PromotionRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: PromotionsService
) : PromotionRepository {

    /**
     * Each key gets its own child paged replica with a 15-minute setting, and items are identified
     * by Promotion.id.
     */
    private val _promotionsReplica: KeyedPagedPhysicalReplica<Long, Promotion, SimplePage<Promotion>> =
        replicaClient.createKeyedPagedReplica(
            name = "promotions",
            childName = { "promotions" },
            settings = KeyedPagedReplicaSettings(1),
            childSettings = {
                PagedReplicaSettings(15.minutes)
            },
            idExtractor = { it.id },
            fetcher = object : KeyedPagedFetcher<Long, Promotion, SimplePage<Promotion>> {
                override suspend fun fetchFirstPage(key: Long): SimplePage<Promotion> {
                    val promotions = service
                        .getRawPersonalContent(key, 1, PAGE_SIZE)
                        .map { it.toDomain().copy(additionalInfo = it.additionalInfo.parseAdditionalInfo()) }
                    // The second argument marks whether a next page may exist: true only when the
                    // page came back full.
                    return SimplePage(promotions, promotions.size == PAGE_SIZE)
                }

                override suspend fun fetchNextPage(
                    key: Long,
                    currentData: PagedData<Promotion, SimplePage<Promotion>>
                ): SimplePage<Promotion> {
                    // Server pages are 1-based and counted from the pages already loaded: with two
                    // pages cached, page 3 is requested.
                    val currentPage = currentData.pages.size + 1
                    val promotions = service
                        .getRawPersonalContent(key, currentPage, PAGE_SIZE)
                        .map { it.toDomain().copy(additionalInfo = it.additionalInfo.parseAdditionalInfo()) }
                    return SimplePage(promotions, promotions.size == PAGE_SIZE)
                }
            }
        )

    /**
     * Drops the page structure so consumers receive one concatenated list per key.
     */
    override val promotionsReplica: KeyedPagedReplica<Long, List<Promotion>> = _promotionsReplica.map { _, pagedData ->
        pagedData.items
    }

    /**
     * A new Moshi instance is built on every call, and the result is null when the adapter yields
     * null.
     */
    private fun String.parseAdditionalInfo(): AdditionalInfo? {
        val moshi = Moshi.Builder()
            .add(AdditionalInfoJsonAdapter())
            .build()

        return moshi.adapter(AdditionalInfo::class.java)
            .fromJson(this)
    }
}
