/*
 * Declares how callers get lists of route stations, cached per string key through a keyed replica.
 */
package ru.renremex.gorodpay.trainticket.data.route

import me.aartikov.replica.keyed.KeyedReplica
import ru.renremex.gorodpay.trainticket.domain.dto.Station

interface RouteRepository {
    fun getTrainRouteReplica(): KeyedReplica<String, List<Station>>
}
