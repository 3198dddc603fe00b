/*
 * One saved route as Moshi parses it: both end nodes and a nullable name.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class FavoriteRoutesResponse(
    val originNode: OriginNode,
    val destinationNode: DestinationNode,
    val routeName: String?,
)
