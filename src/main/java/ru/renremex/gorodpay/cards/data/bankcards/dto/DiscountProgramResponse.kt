/*
 * Moshi-parsed discount program entry whose subscription id is required while its name may be
 * missing.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountProgramResponse(
    @Json(name = "dbsSubscriptionId")
    val subscriptionId: Long,
    @Json(name = "dbsProgramName")
    val programName: String?
)
