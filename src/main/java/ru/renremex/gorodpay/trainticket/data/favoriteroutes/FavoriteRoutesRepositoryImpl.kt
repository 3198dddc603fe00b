/*
 * Fixes the favorite-routes page size at thirty items per page.
 * Keeps the user's favourite train routes in a paged replica, loading them page by page from the
 * train ticket service and attaching current train prices to every route. Each page fetch first
 * asks for the routes, then requests prices for all of them in parallel, and only then builds the
 * domain items. Adding a route shows it at once through an optimistic update on the first page,
 * then invalidates the replica so that server data replaces it. Deleting waits for the server and
 * then removes the route from the cached pages.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import me.aartikov.replica.algebra.paged.map
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.common.OptimisticUpdate
import me.aartikov.replica.paged.PagedData
import me.aartikov.replica.paged.PagedFetcher
import me.aartikov.replica.paged.PagedReplica
import me.aartikov.replica.paged.PagedReplicaSettings
import ru.renremex.gorodpay.core.domain.pagination.SimplePage
import ru.renremex.gorodpay.trainticket.data.TrainTicketService
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto.AddFavoriteRouteRequest
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto.FavoriteRoutesResponse
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto.TrainsWithRoute
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto.toDomain
import ru.renremex.gorodpay.trainticket.domain.dto.FavoriteRoute
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.isSame

private const val PAGE_SIZE = 30

class FavoriteRoutesRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: TrainTicketService
) : FavoriteRoutesRepository {

    /**
     * Pages loaded more than ten minutes ago count as stale.
     */
    private val _favoritesReplica = replicaClient.createPagedReplica(
        name = "favorite routes",
        settings = PagedReplicaSettings(10.minutes),
        idExtractor = null,
        fetcher = object : PagedFetcher<FavoriteRoute, SimplePage<FavoriteRoute>> {
            override suspend fun fetchFirstPage(): SimplePage<FavoriteRoute> {
                val result = service.getFavoriteRoutes(1, FILES_PER_PAGE)
                val redDeferred = getTrainPriceFavorite(result)
                // getTrainPriceFavorite returns only after every price request has finished, so
                // awaitAll does not suspend here. Each route receives the whole page's list of
                // prices, not just its own.
                val items = result.map { it.toDomain(trainsWithRoute = redDeferred.awaitAll()) }
                return SimplePage(
                    items = items,
                    hasNextPage = items.size == FILES_PER_PAGE
                )
            }

            override suspend fun fetchNextPage(currentData: PagedData<FavoriteRoute, SimplePage<FavoriteRoute>>): SimplePage<FavoriteRoute> {
                // Pages are numbered from 1, so with two pages loaded this requests page 3.
                val nextPage = currentData.pages.size + 1
                val result = service.getFavoriteRoutes(nextPage, FILES_PER_PAGE)
                val redDeferred = getTrainPriceFavorite(result)
                val items = result.map { it.toDomain(trainsWithRoute = redDeferred.awaitAll()) }
                return SimplePage(
                    items = items,
                    hasNextPage = items.size == FILES_PER_PAGE
                )
            }
        }
    )

    /**
     * Observers see all loaded pages flattened into one list.
     */
    private val favoritesReplica: PagedReplica<List<FavoriteRoute>> = _favoritesReplica.map { it.items }

    override fun getFavoritesReplica(): PagedReplica<List<FavoriteRoute>> = favoritesReplica

    override suspend fun addFavoriteRoute(stationInfo: StationInfo) {
        // Puts the new route, with an empty train list, at the head of the first page. When no
        // page is loaded yet, the data is empty and nothing changes.
        val update = OptimisticUpdate<List<SimplePage<FavoriteRoute>>> { data ->
            val favoriteRoute = FavoriteRoute(true, stationInfo, emptyList())
            data.mapIndexed { index, item ->
                if (index == 0) {
                    item.copy(
                        items = listOf(favoriteRoute) + item.items
                    )
                } else {
                    item
                }
            }
        }
        try {
            // The change is applied before the request so the route shows at once. Commit keeps it
            // only after the service call has succeeded.
            _favoritesReplica.beginOptimisticUpdate(update)
            service.addFavoriteRoute(AddFavoriteRouteRequest(
                stationFromId = stationInfo.fromStation?.id?.value.orEmpty(),
                stationToId = stationInfo.toStation?.id?.value.orEmpty(),
                routeName = stationInfo.routeDescription,
            ))
            _favoritesReplica.commitOptimisticUpdate(update)
        } catch (e: CancellationException) {
            withContext(NonCancellable) {
                _favoritesReplica.rollbackOptimisticUpdate(update)
            }
            throw e
        } catch (e: Exception) {
            _favoritesReplica.rollbackOptimisticUpdate(update)
            throw e
        }
        // Reached only on success. Refetching swaps the placeholder, which has no prices, for the
        // server's data.
        _favoritesReplica.invalidate()
    }

    override suspend fun deleteFavoriteRoute(stationInfo: StationInfo) {
        // There is no optimistic step here: if this call throws, the cached pages stay as they
        // were.
        service.deleteFavoriteRoute(
            stationFromId = stationInfo.fromStation?.id?.value.orEmpty(),
            stationToId = stationInfo.toStation?.id?.value.orEmpty()
        )
        _favoritesReplica.mutateData { data ->
            data.map { pageData ->
                val newItems = pageData.items.toMutableList()
                // Only the first matching route on each page is removed. Pages without a match are
                // returned unchanged.
                val selectedValue = pageData.items.firstOrNull {
                    it.stationInfo.isSame(stationInfo)
                }
                if (selectedValue != null) {
                    newItems.remove(selectedValue)
                    pageData.copy(items = newItems)
                } else {
                    pageData
                }
            }
        }
    }

    private suspend fun getTrainPriceFavorite(response: List<FavoriteRoutesResponse>): List<Deferred<TrainsWithRoute>> {
        return coroutineScope {
            // One async block per route, so all price requests run concurrently. coroutineScope
            // returns only after every one of them has finished, and the result keeps the order of
            // response.
            response.map {
                async {
                    val node = TrainsWithRoute.RouteNode(
                        originNode = it.originNode.id,
                        destinationNode = it.destinationNode.id
                    )
                    // A failed price request yields an empty train list instead of failing the page
                    TrainsWithRoute(
                        runCatching {
                            service.getTrainPriceFavorite(
                                stationFromId = it.originNode.id,
                                stationToId = it.destinationNode.id
                            ).trains
                        }.getOrNull() ?: listOf(),
                        node
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Serves both as the page size sent to the service and as the count that decides hasNext.
         */
        private const val FILES_PER_PAGE = 30
    }
}
