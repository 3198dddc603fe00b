/*
 * Groups per-method payment details, each a nullable nested object under its own JSON key, so any
 * subset may be missing from the reply.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTypeInfoResponse(
    @Json(name = "spekInfo")
    val spekInfo: SpekInfoResponse?,
    @Json(name = "vtbInfo")
    val vtbInfo: VtbInfoResponse?,
    @Json(name = "sbpInfo")
    val sbpInfo: SbpInfoResponse?,
    @Json(name = "gazpromPayInfo")
    val gazpromPayInfo: GazpromPayInfoResponse?
)
