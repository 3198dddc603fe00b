/*
 * Moshi body for saving a favorite route: station ids are written as originNodeId and
 * destinationNodeId, and routeName is optional.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddFavoriteRouteRequest(
    @Json(name = "originNodeId")
    val stationFromId: String,
    @Json(name = "destinationNodeId")
    val stationToId: String,
    val routeName: String? = null,
)
