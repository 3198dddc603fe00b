/*
 * Moshi-parsed discount balance reply. The remaining amount and trip count may be absent, and
 * isUnlimited is required. The mapper turns any non-null error into hasError.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountStateResponse(
    @Json(name = "residualSum")
    val residualSum: Double?, // остаток суммы денег
    @Json(name = "residualTrip")
    val residualTrip: Double?, // остаток поездок
    @Json(name = "error")
    val error: DiscountStateErrorResponse?, // объект с данными об ошибке
    @Json(name = "isUnlimited")
    val isUnlimited: Boolean, // безлимит
)
