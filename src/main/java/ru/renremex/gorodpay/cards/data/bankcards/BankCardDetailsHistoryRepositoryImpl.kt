package ru.renremex.gorodpay.cards.data.bankcards

import javax.inject.Inject

import kotlin.time.Duration.Companion.minutes

import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed_paged.KeyedPagedFetcher
import me.aartikov.replica.keyed_paged.KeyedPagedPhysicalReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplicaSettings
import me.aartikov.replica.paged.PagedData
import me.aartikov.replica.paged.PagedReplicaSettings

import ru.renremex.gorodpay.cards.data.bankcards.dto.HistoryKey
import ru.renremex.gorodpay.cards.data.bankcards.dto.HistoryPage
import ru.renremex.gorodpay.cards.data.bankcards.dto.toFlowModel
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat

private const val RIDES_PAGE_SIZE = 60

/**
 * Builds the ride-history replica once per instance, and the DI module binds it as a singleton.
 */
class BankCardDetailsHistoryRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val bankCardService: BankCardsService,
) : BankCardDetailsHistoryRepository {

    /**
     * At most two keyed child replicas are kept, and each child's data is stale after 15 minutes.
     * Rides are identified by their id. The child name includes only filterCard, so keys that
     * differ only in dates or filters share a display name.
     */
    override val historyReplica: KeyedPagedPhysicalReplica<HistoryKey, RideModel, HistoryPage<RideModel>> =
        replicaClient.createKeyedPagedReplica(
            name = "bank card history",
            childName = { key ->
                "history for bank card ${key.filterCard}"
            },
            settings = KeyedPagedReplicaSettings(maxCount = 2),
            childSettings = { _ ->
                PagedReplicaSettings(staleTime = 15.minutes)
            },
            tags = emptySet(),
            idExtractor = { it.id },
            fetcher = object : KeyedPagedFetcher<HistoryKey, RideModel, HistoryPage<RideModel>> {

                // Page indexes are 1-based. Every request is sorted and passes the key's formatted
                // date range, product and transport filters unchanged. The fetchers read
                // filterState and monthStat from each page's response.
                override suspend fun fetchFirstPage(key: HistoryKey) =
                    bankCardService.getRidesHistory(
                        cardId = key.filterCard,
                        cardType = key.cardType,
                        page = 1,
                        pageSize = RIDES_PAGE_SIZE,
                        needFilters = true,
                        fromDate = key.fromDate.toCustomFormat(),
                        toDate = key.toDate.toCustomFormat(),
                        product = key.selectedProduct,
                        transports = key.transportTypes,
                    ).toFlowModel().let {
                        // Only the first month summary is kept, and it is null when the response
                        // has none.
                        HistoryPage(
                            items = it.rides,
                            filters = it.filterState,
                            monthSummary = it.monthSummary?.firstOrNull(),
                            hasNextPage = it.rides.size == RIDES_PAGE_SIZE,
                        )
                    }

                // The next index comes from the number of pages already loaded: with pages 1 and 2
                // held, pages.size is 2, so page 3 is requested.
                override suspend fun fetchNextPage(
                    key: HistoryKey,
                    data: PagedData<RideModel, HistoryPage<RideModel>>,
                ) =
                    bankCardService.getRidesHistory(
                        cardId = key.filterCard,
                        cardType = key.cardType,
                        page = data.pages.size + 1,
                        pageSize = RIDES_PAGE_SIZE,
                        needFilters = true,
                        fromDate = key.fromDate.toCustomFormat(),
                        toDate = key.toDate.toCustomFormat(),
                        product = key.selectedProduct,
                        transports = key.transportTypes,
                    ).toFlowModel().let {
                        HistoryPage(
                            items = it.rides,
                            filters = it.filterState,
                            monthSummary = it.monthSummary?.firstOrNull(),
                            hasNextPage = it.rides.size == RIDES_PAGE_SIZE,
                        )
                    }
            },
        )
}
