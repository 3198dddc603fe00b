/*
 * Moshi wrapper for a response body holding only a list of trains.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrainPriceFavoriteResponse(
    val trains: List<Train>,
)
