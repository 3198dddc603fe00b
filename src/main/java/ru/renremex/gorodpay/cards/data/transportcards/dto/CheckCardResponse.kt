/*
 * Moshi-parsed result of a card check: four optional refill-info lists read from renamed JSON
 * keys, a required options object, and an optional system description. Absent lists stay null, and
 * the mappers in CheckCardResponseKt turn them into empty lists.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckCardResponse(
    @Json(name = "currentCardRefillInfos")
    val currentTariffs: List<CardRefillInfoResponse>? = null,
    @Json(name = "availableCardRefillInfo")
    val tariffsAvailable: List<CardRefillInfoResponse>? = null,
    @Json(name = "menuCardRefillInfo")
    val tariffsMenu: List<CardRefillInfoResponse>? = null,
    @Json(name = "transportCardRefillInfo")
    val tariffs: List<CardRefillInfoResponse>? = null,
    @Json(name = "userActionOptions")
    val options: UserActionOptionsResponse,
    @Json(name = "systemDescription")
    val systemDescription: String? = null
)
