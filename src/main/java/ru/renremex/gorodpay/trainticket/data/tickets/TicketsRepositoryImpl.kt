package ru.renremex.gorodpay.trainticket.data.tickets

import javax.inject.Inject
import me.aartikov.replica.algebra.paged.map
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.client.invalidateByTag
import me.aartikov.replica.common.InvalidationMode
import me.aartikov.replica.keyed_paged.KeyedPagedFetcher
import me.aartikov.replica.keyed_paged.KeyedPagedPhysicalReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplicaSettings
import me.aartikov.replica.paged.PagedData
import me.aartikov.replica.paged.PagedReplicaSettings
import ru.renremex.gorodpay.core.domain.pagination.SimplePage
import ru.renremex.gorodpay.trainticket.data.ReplicaTags
import ru.renremex.gorodpay.trainticket.data.TrainTicketService
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TicketsRepositoryImpl @Inject constructor(
    private val replicaClient: ReplicaClient,
    private val service: TrainTicketService,
) : TicketsRepository {

    /**
     * Sent as perPage and also used to decide whether a next page exists, so changing it changes
     * both the request size and how the end of the list is detected.
     */
    private val PAGE_SIZE = 10

    /**
     * Child data becomes stale 15 minutes after loading, and invoiceId identifies each ticket
     * within the pages.
     */
    private val _activeTicketsReplica: KeyedPagedPhysicalReplica<TicketType, Ticket, SimplePage<Ticket>> =
        replicaClient.createKeyedPagedReplica(
            name = "active tickets",
            childName = { "active train tickets" },
            settings = KeyedPagedReplicaSettings(1),
            childSettings = {
                PagedReplicaSettings(staleTime = 15.toDuration(DurationUnit.MINUTES))
            },
            tags = setOf(ReplicaTags.UserTicketsData),
            idExtractor = { it.invoiceId },
            fetcher = object : KeyedPagedFetcher<TicketType, Ticket, SimplePage<Ticket>> {
                override suspend fun fetchFirstPage(key: TicketType): SimplePage<Ticket> {
                    val items = service.getUserTickets(
                            page = 1,
                            pageSize = PAGE_SIZE,
                            status = key.name,
                        ).toDomain(
                        ticketType = TicketType.Active,
                    )
                    // A full page means more tickets may follow
                    return SimplePage(items, items.size == PAGE_SIZE)
                }

                // Page numbers are 1-based and follow the loaded page count: with two pages
                // loaded, pages.size is 2 and page 3 is requested. When the total is an exact
                // multiple of 10, such as 20 tickets, the last full page still reports more, and
                // the empty page 3 ends paging.
                override suspend fun fetchNextPage(
                    key: TicketType,
                    currentData: PagedData<Ticket, SimplePage<Ticket>>
                ): SimplePage<Ticket> {
                    val items = service.getUserTickets(
                            page = currentData.pages.size + 1,
                            pageSize = PAGE_SIZE,
                            status = key.name,
                        ).toDomain(
                        ticketType = TicketType.Active,
                    )
                    return SimplePage(items, items.size == PAGE_SIZE)
                }
            }
        )

    private val _usedTicketsReplica: KeyedPagedPhysicalReplica<TicketType, Ticket, SimplePage<Ticket>> =
        replicaClient.createKeyedPagedReplica(
            name = "used tickets",
            childName = { "used train tickets" },
            settings = KeyedPagedReplicaSettings(1),
            childSettings = {
                PagedReplicaSettings(staleTime = 15.toDuration(DurationUnit.MINUTES))
            },
            tags = setOf(ReplicaTags.UserTicketsData),
            idExtractor = { it.invoiceId },
            fetcher = object : KeyedPagedFetcher<TicketType, Ticket, SimplePage<Ticket>> {
                override suspend fun fetchFirstPage(key: TicketType): SimplePage<Ticket> {
                    val items = service.getUserTickets(
                            page = 1,
                            pageSize = PAGE_SIZE,
                            status = key.name,
                        ).toDomain(
                        ticketType = TicketType.Used,
                    )
                    return SimplePage(items, items.size == PAGE_SIZE)
                }

                // Uses the same numbering as the active fetcher: the next page is pages.size + 1,
                // and a page with fewer than 10 items ends paging.
                override suspend fun fetchNextPage(
                    key: TicketType,
                    currentData: PagedData<Ticket, SimplePage<Ticket>>
                ): SimplePage<Ticket> {
                    val items = service.getUserTickets(
                            page = currentData.pages.size + 1,
                            pageSize = PAGE_SIZE,
                            status = key.name,
                        ).toDomain(
                        ticketType = TicketType.Used,
                    )
                    return SimplePage(items, items.size == PAGE_SIZE)
                }
            }
        )

    /**
     * Concatenates the items of all loaded pages in order, so subscribers see one growing list;
     * the key plays no part in the mapping.
     */
    private val activeTicketsReplica: KeyedPagedReplica<TicketType, List<Ticket>> =
        _activeTicketsReplica.map { _, pagedData -> pagedData.items }

    private val usedTicketsReplica: KeyedPagedReplica<TicketType, List<Ticket>> =
        _usedTicketsReplica.map { _, pagedData -> pagedData.items }

    override fun getActiveTicketsReplica(): KeyedPagedReplica<TicketType, List<Ticket>> = activeTicketsReplica

    override fun getUsedTicketsReplica(): KeyedPagedReplica<TicketType, List<Ticket>> = usedTicketsReplica

    /**
     * Invalidates every replica tagged UserTicketsData, both ticket lists here and any other
     * replica sharing the tag, and RefreshAlways reloads them even when no one is observing.
     */
    override suspend fun refreshUserTickets() {
        replicaClient.invalidateByTag(InvalidationMode.RefreshAlways, ReplicaTags.UserTicketsData)
    }
}
