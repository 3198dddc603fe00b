/*
 * Moshi-parsed dashboard payload: bank, transport and local card lists, an optional virtual card
 * reference, a monthly trip aggregate and the latest store versions. The card lists default to
 * empty when their keys are absent, but a missing latestApkVersions key fails parsing.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.cards.data.response.TravelMonthSummaryResponse

@JsonClass(generateAdapter = true)
data class CardsResponse constructor(
    @Json(name = "bankCards") val bankCards: List<BankCardResponse>? = emptyList(),
    @Json(name = "transportCards") val transportCards: List<TransportCardResponse>? = emptyList(),
    @Json(name = "localCards") val localCards: List<LocalCardResponse>? = emptyList(),
    @Json(name = "virtualCardReference") val virtualCardReference: String? = null,
    @Json(name = "travelCardMonthTripAgg") val travelMonthSummaryResponse: TravelMonthSummaryResponse? = null,
    @Json(name = "latestApkVersions") val latestStoresVersion: LatestStoresVersionResponse
)
