/*
 * Describes one route for a transport-online query. from_name and to_name are serialized in snake
 * case, and type defaults to "route".
 */
package ru.renremex.gorodpay.features.map.data.transportonline

import com.squareup.moshi.Json

class TransportOnlineRouteRequest(
    val id: String,
    val name: String,
    val type: String = "route",
    val subtype: String,
    @Json(name = "from_name") val fromName: String? = null,
    @Json(name = "to_name") val toName: String? = null
)
