/*
 * Serves QR-ticket data through cached replicas: active tickets keyed by QR provider, a paged ride
 * history keyed by HistoryKey, and a single virtual card id. Each replica treats its data as fresh
 * for ACTUAL_MINUTES. History pages come from two private helpers that switch on the provider. Tps
 * reads ride history for a card through BankCardsService, and Nspk reads ticket lists through
 * QrCodeTicketService. Both paths number pages from 1 and derive the next index from the count of
 * pages already loaded, so pages must be appended in order.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.keyed_paged.KeyedPagedFetcher
import me.aartikov.replica.keyed_paged.KeyedPagedPhysicalReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplicaSettings
import me.aartikov.replica.paged.PagedData
import me.aartikov.replica.paged.PagedReplicaSettings
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.PhysicalReplica
import me.aartikov.replica.single.ReplicaSettings

import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService
import ru.renremex.gorodpay.cards.data.bankcards.dto.toFlowModel
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.model.transportmodel.toDataType
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.data.QrCodeTicketService
import ru.renremex.gorodpay.qrcodeticket.domain.dto.HistoryKey
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrHistoryPage

/**
 * Репозиторий истории QR-билетов.
 */
class QrCodeTicketHistoryRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: QrCodeTicketService,
    private val bankCardsService: BankCardsService,
) : QrCodeTicketHistoryRepository {

    // ─── Активные билеты (по провайдеру) ────────────────────────────────────

    override val activeTicketsReplica: KeyedReplica<QrProvider, List<QrCodeTicket>> =
        replicaClient.createKeyedReplica(
            name = "qrCodeActiveTickets",
            childName = { "qrProviderQuery = ${it.name}" },
            settings = KeyedReplicaSettings(2),
            childSettings = { ReplicaSettings(ACTUAL_MINUTES.toDuration(DurationUnit.MINUTES)) },
            fetcher = object : KeyedFetcher<QrProvider, List<QrCodeTicket>> {

                // Each provider key gets its own child replica. The request sends the provider's
                // enum name and maps every returned DTO to a domain ticket.
                override suspend fun fetch(key: QrProvider): List<QrCodeTicket> {
                    return service.getActiveTickets(key.name).map { it.toDomain() }
                }
            },
        )

    // ─── Полная история QR-билетов ────────────────────────────────────────────

    override val historyReplica: KeyedPagedPhysicalReplica<HistoryKey, RideModel, QrHistoryPage<RideModel>> =
        replicaClient.createKeyedPagedReplica(
            name = "qr card history",
            childName = { params -> "history for ${params.qrProvider}, card ${params.filterCard}" },
            settings = KeyedPagedReplicaSettings(2),
            childSettings = { PagedReplicaSettings(ACTUAL_MINUTES.toDuration(DurationUnit.MINUTES)) },
            tags = emptySet(),
            // NSPK rides are identified by invoice id, others by ride id
            idExtractor = { item ->
                if (item.qrProvider == QrProvider.Nspk) item.qrInvoiceId ?: "" else item.id
            },
            fetcher = object : KeyedPagedFetcher<HistoryKey, RideModel, QrHistoryPage<RideModel>> {

                // The replica calls this when a key has no pages yet or is refreshed. The provider
                // switch lives in fetchFirstPageByProvider.
                override suspend fun fetchFirstPage(key: HistoryKey): QrHistoryPage<RideModel> {
                    return fetchFirstPageByProvider(key)
                }

                // currentData holds the pages already loaded for this key. The helper turns that
                // count into the next page index.
                override suspend fun fetchNextPage(
                    key: HistoryKey,
                    currentData: PagedData<RideModel, QrHistoryPage<RideModel>>,
                ): QrHistoryPage<RideModel> {
                    return fetchNextPageByProvider(key, currentData)
                }
            },
        )

    // ─── Виртуальная карта ────────────────────────────────────────────────────

    override val virtualCardReplica: PhysicalReplica<String> = replicaClient.createReplica(
        name = "qrCodeVirtualCardReplica",
        settings = ReplicaSettings(ACTUAL_MINUTES.toDuration(DurationUnit.MINUTES)),
        fetcher = object : Fetcher<String> {
            // A null cardId from the service becomes an empty string. That empty value is then
            // cached and returned like a real id.
            override suspend fun fetch(): String = service.getVirtualCard().cardId ?: ""
        },
    )

    /**
     * forceRefresh is passed straight to the replica's getData, so callers decide whether a cached
     * value within the freshness window may be reused.
     */
    override suspend fun getCardId(forceRefresh: Boolean): String =
        virtualCardReplica.getData(forceRefresh)

    // ─── Internal fetchers ────────────────────────────────────────────────────

    private suspend fun fetchFirstPageByProvider(key: HistoryKey): QrHistoryPage<RideModel> {
        // The when has no else branch, so as an expression these two cases cover every QrProvider
        // value.
        return when (key.qrProvider) {
            QrProvider.Tps -> {
                // A missing filterCard is sent as an empty cardId. transportTypes holds indexes
                // into TransportFlowType.entries, so an index outside that range throws. Only this
                // first request asks for one month summary.
                val response = bankCardsService.getRidesHistory(
                    cardId = key.filterCard ?: "",
                    cardType = "QrTpsVirtualCard",
                    page = FIRST_PAGE_NUMBER,
                    pageSize = PAGE_SIZE,
                    needFilters = true,
                    fromDate = key.fromDate,
                    toDate = key.toDate,
                    transports = key.transportTypes.map { TransportFlowType.entries[it].toDataType() },
                    monthForSummary = 1
                )
                val model = response.toFlowModel()
                // hasNextPage is guessed from the page size. For example, 60 rides gives true and
                // 59 gives false. A history of exactly 60 rides therefore costs one more request,
                // which returns an empty page.
                QrHistoryPage(
                    items = model.rides,
                    filters = model.filterState,
                    monthSummary = model.monthSummary?.firstOrNull(),
                    hasNextPage = model.rides.size == PAGE_SIZE
                )
            }

            // The NSPK path uses only the provider name and the date range. filterCard and
            // transportTypes in the key are not sent.
            QrProvider.Nspk -> {
                val tickets = service.getNspkTickets(
                    qrProvider = key.qrProvider.name,
                    status = "All",
                    page = FIRST_PAGE_NUMBER,
                    pageSize = PAGE_SIZE,
                    fromDate = key.fromDate,
                    toDate = key.toDate,
                )
                // NSPK responses carry no filter state or month summary, so a default filter state
                // and null are used.
                QrHistoryPage(
                    items = tickets.map { it.toRideModel() },
                    filters = BankCardDetailsFilterState(),
                    monthSummary = null,
                    hasNextPage = tickets.size == PAGE_SIZE
                )
            }
        }
    }

    private suspend fun fetchNextPageByProvider(
        key: HistoryKey,
        currentData: PagedData<RideModel, QrHistoryPage<RideModel>>,
    ): QrHistoryPage<RideModel> {
        return when (key.qrProvider) {
            QrProvider.Tps -> {
                // After the first page, pages.size is 1, so page 2 is requested. This holds only
                // if every earlier fetch added exactly one page.
                val nextPageNumber = currentData.pages.size + 1
                // The arguments match the first-page call, except that monthSummaryCount is not
                // passed here.
                val response = bankCardsService.getRidesHistory(
                    cardId = key.filterCard ?: "",
                    cardType = "QrTpsVirtualCard",
                    page = nextPageNumber,
                    pageSize = PAGE_SIZE,
                    needFilters = true,
                    fromDate = key.fromDate,
                    toDate = key.toDate,
                    transports = key.transportTypes.map { TransportFlowType.entries[it].toDataType() }
                )
                val model = response.toFlowModel()
                QrHistoryPage(
                    items = model.rides,
                    filters = model.filterState,
                    monthSummary = model.monthSummary?.firstOrNull(),
                    hasNextPage = model.rides.size == PAGE_SIZE
                )
            }

            QrProvider.Nspk -> {
                // Same numbering as the Tps branch: the count of loaded pages plus one.
                val nextPageNumber = currentData.pages.size + 1
                val tickets = service.getNspkTickets(
                    qrProvider = key.qrProvider.name,
                    status = "All",
                    page = nextPageNumber,
                    pageSize = PAGE_SIZE,
                    fromDate = key.fromDate,
                    toDate = key.toDate
                )
                // The built page mirrors the first NSPK page, so every page of this key has the
                // same shape.
                QrHistoryPage(
                    items = tickets.map { it.toRideModel() },
                    filters = BankCardDetailsFilterState(),
                    monthSummary = null,
                    hasNextPage = tickets.size == PAGE_SIZE
                )
            }
        }
    }

    private companion object {
        /**
         * Shared by both providers. It is used both as the request size and as the threshold for
         * hasNextPage.
         */
        const val PAGE_SIZE = 60
        /**
         * Pages are numbered from 1, which fits the next-page formula pages.size + 1.
         */
        const val FIRST_PAGE_NUMBER = 1
        /**
         * Freshness window in minutes, shared by the active-ticket, history and virtual-card
         * replicas.
         */
        const val ACTUAL_MINUTES = 15
    }
}
