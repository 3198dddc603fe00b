/*
 * One saved route as Moshi parses it: both end nodes and a nullable name.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto

import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.trainticket.data.timetable.StationNode

@JsonClass(generateAdapter = true)
class FavoriteRoutesResponse(
    val originNode: StationNode,
    val destinationNode: StationNode,
    val routeName: String?,
)
