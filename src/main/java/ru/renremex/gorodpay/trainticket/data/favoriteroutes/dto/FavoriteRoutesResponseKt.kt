/*
 * Turns a saved-route response into the domain FavoriteRoute, attaching departure times from
 * whichever TrainsWithRoute entry matches the route's origin and destination ids.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto

import ru.renremex.gorodpay.core.domain.utils.dateutils.toLocalTime
import ru.renremex.gorodpay.trainticket.data.toTrainTypeDomain
import ru.renremex.gorodpay.trainticket.domain.dto.FavoriteRoute
import ru.renremex.gorodpay.trainticket.domain.dto.FavoriteTicketInfo
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationId
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TrainType

/**
 * isFavorite is always true here, routeName becomes the title, and tickets come from the matching
 * train list.
 */
internal fun FavoriteRoutesResponse.toDomain(trainsWithRoute: List<TrainsWithRoute>): FavoriteRoute {
    return FavoriteRoute(
        isFavorite = true,
        stationInfo = StationInfo(
            fromStation = Station(StationId(originNode.id), originNode.name),
            toStation = Station(StationId(destinationNode.id), destinationNode.name),
            routeDescription = routeName,
        ),
        ticketsInfo = trainsWithRoute.toDomain(originNode.id, destinationNode.id)
    )
}

private fun List<TrainsWithRoute>.toDomain(originNodeId: String, destinationNodeId: String): List<FavoriteTicketInfo> {
    // Only the first entry whose ids equal both origin and destination is used, so reversed routes
    // don't match and later duplicates are ignored.
    val trains = firstOrNull { trainsWithRoute ->
        val node = trainsWithRoute.routeNode
        node.originNode == originNodeId && node.destinationNode == destinationNodeId
    }?.trains

    // With no match the result is an empty list, not null, and each train maps in order to one
    // ticket.
    return trains?.map { train ->
        val trainType = train.trainType.toTrainTypeDomain()
        FavoriteTicketInfo(
            dispatchTime = train.localDepartureDateTime.toLocalTime(),
            // Only these train types show their name on the ticket
            trainSpecialName = when (trainType == TrainType.LastochkaTrain || trainType == TrainType.FinistTrain) {
                true -> trainType.typeName
                false -> null
            },
        )
    } ?: emptyList()
}
