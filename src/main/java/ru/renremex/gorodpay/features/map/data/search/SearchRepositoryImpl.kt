/*
 * Backs map search with two Replica caches: a keyed one that turns each SearchQuery into map
 * objects through MapService, and a single one that holds the user's recent searches from
 * RecentSearchesService. The keyed fetcher picks an API call by the query's SearchType. For the
 * default type it first reverse-geocodes the last known location to choose between a nearby search
 * and a region-wide search. Saving or deleting recent searches goes through the service first, and
 * only then refreshes or invalidates the recent-searches replica, so observers see the server's
 * state.
 */
package ru.renremex.gorodpay.features.map.data.search

import javax.inject.Inject
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.single.PhysicalReplica
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.core.domain.error.ApiException
import ru.renremex.gorodpay.core.domain.error.NetworkConnectionException
import ru.renremex.gorodpay.features.map.data.location.LocationService
import ru.renremex.gorodpay.features.map.data.main.MapService
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.toDomain as toMapDomain
import ru.renremex.gorodpay.features.map.data.search.dto.toDomain
import ru.renremex.gorodpay.features.map.data.search.dto.toRequest
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.SearchQuery
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toPoint
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toQueryString
import timber.log.Timber

internal class SearchRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val mapService: MapService,
    private val locationService: LocationService,
    private val service: RecentSearchesService
) : SearchRepository {

    /**
     * Each distinct SearchQuery gets its own child replica, named from the query's string form,
     * whose data counts as fresh for 15 minutes; equal queries share one cached result.
     */
    override val searchReplica: KeyedReplica<SearchQuery, List<MapObject>> =
        replicaClient.createKeyedReplica(
            name = "placeSearch",
            childName = { "searchQuery = $it" },
            childSettings = { ReplicaSettings(staleTime = 15.minutes) },
            fetcher = KeyedFetcher { searchQuery ->
                if (searchQuery.input.isBlank()) {
                    // Blank or whitespace-only input yields an empty list without any network
                    // call.
                    listOf()
                } else {
                    when (val type = searchQuery.type) {
                        is SearchType.Default -> {
                            // With no known location, point is null, isCurrentRegion is false and
                            // the region-wide branch runs, so no reverse-geocode request is made.
                            val point = locationService.getLastLocation()?.toPoint()
                            // Search near the user only when the user is in the requested region
                            val isCurrentRegion = point != null && (mapService.getPlaceByCoordinates(
                                longitude = point.longitude,
                                latitude = point.latitude,
                                type = "adm_div.city,adm_div.region",
                                fields = "items.point,items.region_id"
                            )
                                .toMapDomain(null, false)
                                .firstOrNull() as? Place)?.regionId == type.regionId
                            // The check passes only when the first reverse-geocoded item is a
                            // Place whose regionId equals the query's regionId; an empty result, a
                            // non-Place first item or another region all fall to the else branch.
                            if (isCurrentRegion) {
                                // Here point is non-null because isCurrentRegion requires it, and
                                // the search is anchored on lastPoint with no regionId.
                                mapService.getNearPlacesBySearchQuery(
                                    query = searchQuery.input,
                                    type = "branch,building,street,station,station.metro,station_entrance,adm_div.district,adm_div.district_area,adm_div.settlement,adm_div.city,adm_div.country,adm_div.region,adm_div.place,adm_div.living_area,adm_div.division,attraction,crossroad,route,road,parking,kilometer_road_sign",
                                    location = point!!.toQueryString()
                                )
                                    .toMapDomain(null, false)
                            } else {
                                // The region-wide search sends the query's regionId instead of a
                                // point, with the same export list as the nearby search.
                                mapService.getPlacesBySearchQuery(
                                    query = searchQuery.input,
                                    regionId = type.regionId,
                                    type = "branch,building,street,station,station.metro,station_entrance,adm_div.district,adm_div.district_area,adm_div.settlement,adm_div.city,adm_div.country,adm_div.region,adm_div.place,adm_div.living_area,adm_div.division,attraction,crossroad,route,road,parking,kilometer_road_sign"
                                )
                                    .toMapDomain(null, false)
                            }
                        }

                        is SearchType.Place -> {
                            // This export list omits "route", and the filter then keeps only
                            // Place, Station and MetroStation results, dropping any other map
                            // object kinds the mapper produces.
                            mapService.getPlacesBySearchQuery(
                                query = searchQuery.input,
                                regionId = type.regionId,
                                type = "branch,building,street,station,station.metro,station_entrance,adm_div.district,adm_div.district_area,adm_div.settlement,adm_div.city,adm_div.country,adm_div.region,adm_div.place,adm_div.living_area,adm_div.division,attraction,crossroad,road,parking,kilometer_road_sign"
                            )
                                .toMapDomain(null, false)
                                .filter { it is Place || it is Station || it is MetroStation }
                        }

                        is SearchType.Route -> {
                            // Only routes are requested, and filterIsInstance keeps just Route
                            // results, so other kinds never reach route search.
                            mapService.getPlacesBySearchQuery(
                                query = searchQuery.input,
                                regionId = type.regionId,
                                type = "route"
                            )
                                .toMapDomain(null, false)
                                .filterIsInstance<Route>()
                        }
                    }
                }
            }
        )

    /**
     * The full list is fetched, ordered newest first by createdUtc, then mapped to domain objects;
     * the cache counts as fresh for one hour.
     */
    override val recentSearchesReplica: PhysicalReplica<List<RecentSearch>> =
        replicaClient.createReplica(
            name = "recentSearches",
            settings = ReplicaSettings(staleTime = 1.hours),
            fetcher = {
                service.getRecentSearches()
                    .sortedByDescending { it.createdUtc }
                    .map { it.toDomain() }
            }
        )

    override suspend fun updateRecentSearches(recentSearch: RecentSearch) {
        try {
            // If toRequest yields null, the method returns without a request or refresh; the
            // refresh runs only after the update call succeeds.
            service.updateRecentSearches(recentSearch.toRequest() ?: return)
            recentSearchesReplica.refresh()
        } catch (e: NetworkConnectionException) {
            Timber.e(e)
        } catch (e: ApiException) {
            Timber.e(e)
        }
    }

    /**
     * Unlike updateRecentSearches, failures here propagate to the caller, and invalidate runs only
     * after the delete call returns.
     */
    override suspend fun resetRecentSearches() {
        service.deleteRecentSearches()
        recentSearchesReplica.invalidate()
    }
}
