/*
 * Pairs trains with the origin and destination node ids that favorite-route mapping matches on.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto

internal data class TrainsWithRoute(
    val trains: List<Train>,
    val routeNode: RouteNode,
) {
    data class RouteNode(
        val originNode: String,
        val destinationNode: String,
    )
}
