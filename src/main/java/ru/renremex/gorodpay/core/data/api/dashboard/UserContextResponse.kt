/*
 * User context JSON; subscriptionInfo reads "userPromotionInfo", a required non-null key.
 */
package ru.renremex.gorodpay.core.data.api.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserContextResponse(
    @Json(name = "userPromotionInfo")
    val subscriptionInfo: UserContextSubscriptionResponse,
)
