/*
 * Declares the favorite-routes data contract: a paged replica of saved routes, plus suspending add
 * and delete operations keyed by station info.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes

import me.aartikov.replica.paged.PagedReplica
import ru.renremex.gorodpay.trainticket.domain.dto.FavoriteRoute
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo

interface FavoriteRoutesRepository {

    fun getFavoritesReplica(): PagedReplica<List<FavoriteRoute>>

    suspend fun addFavoriteRoute(stationInfo: StationInfo)

    suspend fun deleteFavoriteRoute(stationInfo: StationInfo)
}
