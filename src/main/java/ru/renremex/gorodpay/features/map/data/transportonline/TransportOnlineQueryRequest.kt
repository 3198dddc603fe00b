/*
 * Wraps the list of route requests sent in a transport-online query.
 */
package ru.renremex.gorodpay.features.map.data.transportonline

class TransportOnlineQueryRequest(
    val routes: List<TransportOnlineRouteRequest>
)
