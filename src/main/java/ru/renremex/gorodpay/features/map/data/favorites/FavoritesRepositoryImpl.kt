/*
 * Keeps the user's favorite places in a replica cache filled from the favorites service, and
 * changes that list through the same service. Deletes and updates first change the cached list
 * optimistically, then call the service, then commit the change or roll it back, and finally
 * invalidate the replica so fresh data is fetched. Additions skip objects already cached and put
 * the service's returned favorite at the front of the cache without refetching. Each successful
 * add or delete sends one analytics event.
 */
package ru.renremex.gorodpay.features.map.data.favorites

import javax.inject.Inject
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.common.OptimisticUpdate
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.PhysicalReplica
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.data.favorites.dto.toDomain
import ru.renremex.gorodpay.features.map.data.favorites.dto.toFavoriteObjectRequest
import ru.renremex.gorodpay.features.map.data.favorites.dto.toRequest
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectType
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject

internal class FavoritesRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    internal val service: FavoritesService,
    private val analyticsManager: AnalyticsManager
) : FavoritesRepository {

    /**
     * Cached data counts as stale after one hour, and the fetcher maps the service response to
     * domain favorites.
     */
    override val replica: PhysicalReplica<List<FavoriteObject>> = replicaClient.createReplica(
        name = "favorites",
        settings = ReplicaSettings(staleTime = 1.hours),
        fetcher = Fetcher { service.getFavorites().toDomain() }
    )

    override suspend fun deleteFavoriteObject(id: FavoriteObjectId) {
        // The update lambda sets this to the removed item. It stays null when no favorite has the
        // id, so no analytics event is sent.
        var deletedPlace: FavoriteObject? = null
        val update = OptimisticUpdate<List<FavoriteObject>> { favorites ->
            favorites.firstOrNull { it.id == id }?.let { place ->
                deletedPlace = place
                return@OptimisticUpdate favorites.minus(place)
            }
            // If no favorite has the id, the list is returned unchanged and the delete request is
            // still sent.
            favorites
        }

        try {
            // The item disappears from the cache before the network call, so observers see the
            // removal at once.
            replica.beginOptimisticUpdate(update)
            service.deleteFavoriteObject(id.value)
            replica.commitOptimisticUpdate(update)
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch, because CancellationException is an
            // Exception subtype. NonCancellable lets the rollback still run while the coroutine is
            // being cancelled.
            withContext(NonCancellable) { replica.rollbackOptimisticUpdate(update) }
            throw e
        } catch (e: Exception) {
            replica.rollbackOptimisticUpdate(update)
            throw e
        }

        // This is reached only after a successful commit, and it forces the next read to refetch
        // instead of trusting the local edit.
        replica.invalidate()

        // The event is sent only after the server delete succeeds and only if the item was in the
        // cache.
        deletedPlace?.let { place ->
            sendAnalyticsEvent(place, false)
        }
    }

    override suspend fun addFavoriteObject(mapObject: MapObject, type: FavoriteType) {
        // Предотвращаем дублирование
        val ids = replica.getData().map { it.objectId }
        if (mapObject.id in ids) return

        val request = mapObject.toFavoriteObjectRequest(type)
        // A null mapping result leaves the cache untouched and sends no event.
        val favoritePlace: FavoriteObject? = service.addFavoriteObject(request).toDomain()
        if (favoritePlace != null) {
            sendAnalyticsEvent(favoritePlace, true)
            // New favorites go at the head of the list. The replica is not invalidated here, so
            // the cache keeps the service's returned object until the next stale fetch.
            replica.mutateData { mutate -> listOf(favoritePlace) + mutate }
        }
    }

    /**
     * Same flow as the map-object overload, but the request is built from a recent search.
     */
    override suspend fun addFavoriteObject(recentSearch: RecentSearch, type: FavoriteType) {
        // Предотвращаем дублирование
        val ids = replica.getData().map { it.objectId }
        if (recentSearch.id in ids) return

        val request = recentSearch.toFavoriteObjectRequest(type)
        val favoritePlace: FavoriteObject? = service.addFavoriteObject(request).toDomain()
        if (favoritePlace != null) {
            sendAnalyticsEvent(favoritePlace, true)
            replica.mutateData { mutate -> listOf(favoritePlace) + mutate }
        }
    }

    override suspend fun updateFavoriteObject(
        mapObject: MapObject,
        place: FavoriteObject
    ) {
        // The cached item with the same favorite id is replaced. If there is no match, the cache
        // is unchanged.
        val update = OptimisticUpdate<List<FavoriteObject>> { favorites ->
            favorites.map { item -> if (item.id == place.id) place else item }
        }

        try {
            replica.beginOptimisticUpdate(update)
            // The request is built inside the try block, so a failure while building it also rolls
            // back the optimistic change.
            val request = mapObject.toFavoriteObjectRequest(place.favoriteType, place)
            service.updateFavoriteObject(request)
            replica.commitOptimisticUpdate(update)
        } catch (e: CancellationException) {
            withContext(NonCancellable) { replica.rollbackOptimisticUpdate(update) }
            throw e
        } catch (e: Exception) {
            replica.rollbackOptimisticUpdate(update)
            throw e
        }

        replica.invalidate()
    }

    override suspend fun updateFavoriteObject(
        recentSearch: RecentSearch,
        place: FavoriteObject
    ) {
        val update = OptimisticUpdate<List<FavoriteObject>> { favorites ->
            favorites.map { item -> if (item.id == place.id) place else item }
        }

        try {
            replica.beginOptimisticUpdate(update)
            val request =
                recentSearch.toFavoriteObjectRequest(
                    place.favoriteType,
                    place
                )
            service.updateFavoriteObject(request)
            replica.commitOptimisticUpdate(update)
        } catch (e: CancellationException) {
            withContext(NonCancellable) { replica.rollbackOptimisticUpdate(update) }
            throw e
        } catch (e: Exception) {
            replica.rollbackOptimisticUpdate(update)
            throw e
        }

        replica.invalidate()
    }

    override suspend fun updateFavoriteObject(favoriteObject: FavoriteObject) {
        // The favorite is sent as-is through its own request mapping, with no map object or search
        // to merge.
        val update = OptimisticUpdate<List<FavoriteObject>> { favorites ->
            favorites.map { item -> if (item.id == favoriteObject.id) favoriteObject else item }
        }

        try {
            replica.beginOptimisticUpdate(update)
            service.updateFavoriteObject(favoriteObject.toRequest())
            replica.commitOptimisticUpdate(update)
        } catch (e: CancellationException) {
            withContext(NonCancellable) { replica.rollbackOptimisticUpdate(update) }
            throw e
        } catch (e: Exception) {
            replica.rollbackOptimisticUpdate(update)
            throw e
        }

        replica.invalidate()
    }

    private fun sendAnalyticsEvent(place: FavoriteObject, isAdded: Boolean = false) {
        // The branch order matters. A ROUTE favorite always gets a transport event, even when its
        // favorite type is HOME or WORK. Deleting any non-route favorite falls through to the
        // generic address-deleted event.
        val event = when {
            place.objectType == FavoriteObjectType.ROUTE && isAdded ->
                AnalyticsEvents.OnFavoriteTransportAdded(place.transportType?.name)

            place.objectType == FavoriteObjectType.ROUTE && !isAdded ->
                AnalyticsEvents.OnFavoriteTransportDeleted(place.transportType?.name)

            place.favoriteType == FavoriteType.HOME && isAdded ->
                AnalyticsEvents.onFavoriteHomeAddressAdded

            place.favoriteType == FavoriteType.WORK && isAdded ->
                AnalyticsEvents.onFavoriteWorkAddressAdded

            isAdded ->
                AnalyticsEvents.onFavoriteAddressAdded

            else ->
                AnalyticsEvents.onFavoriteAddressDeleted
        }
        analyticsManager.sendAnalyticEvent(event)
    }
}
