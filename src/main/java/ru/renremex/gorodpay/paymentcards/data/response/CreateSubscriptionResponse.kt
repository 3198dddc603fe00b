/*
 * Moshi-parsed body of the SBP subscription call, holding only the non-null qrcPayload string.
 */
package ru.renremex.gorodpay.paymentcards.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateSubscriptionResponse(
    @Json(name = "qrcPayload") val qrcPayload: String,
)
