/*
 * Defines station lookup through a keyed replica of search results per query text and a single
 * replica of recently chosen stations. It also has suspend calls that record a recent station or
 * clear that history.
 */
package ru.renremex.gorodpay.trainticket.data.seacrchstation

import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.single.Replica
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationId

interface SearchesStationRepository {
    fun getSearchesStationReplica(): KeyedReplica<String, List<Station>>

    fun getRecentSearchesStationReplica(): Replica<List<Station>>

    suspend fun addRecentStation(id: StationId)

    suspend fun resetRecentSearches()
}
