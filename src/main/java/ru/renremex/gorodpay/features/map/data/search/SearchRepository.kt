/*
 * Contract for map search. It offers a keyed replica that caches results per SearchQuery, a single
 * replica holding recent searches, and suspend calls to add one recent search or reset all of
 * them.
 */
package ru.renremex.gorodpay.features.map.data.search

import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.single.Replica

import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.SearchQuery
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject

interface SearchRepository {

    val searchReplica: KeyedReplica<SearchQuery, List<MapObject>>

    val recentSearchesReplica: Replica<List<RecentSearch>>

    suspend fun updateRecentSearches(recentSearch: RecentSearch)

    suspend fun resetRecentSearches()

}
