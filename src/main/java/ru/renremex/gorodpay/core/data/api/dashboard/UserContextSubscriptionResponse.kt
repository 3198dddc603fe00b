/*
 * Promotion flag from JSON; it is nullable, so a missing key reads as null.
 */
package ru.renremex.gorodpay.core.data.api.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserContextSubscriptionResponse(
    val isPromotionExists: Boolean?,
)
