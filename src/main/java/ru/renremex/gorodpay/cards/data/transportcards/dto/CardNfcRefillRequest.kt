/*
 * JSON body for cardNfcRefill; the @Json names fix the wire keys, so the Kotlin property cardId is
 * written as "dashboardCardId".
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardNfcRefillRequest(
    @Json(name = "uid") val uid: String,
    @Json(name = "mifare") val mifare: String,
    @Json(name = "dashboardCardId") val cardId: String,
    @Json(name = "sum") val sum: Int,
    @Json(name = "paymentCardId") val paymentCardId: String?,
    @Json(name = "tariffId") val tariffId: String? = null,
    @Json(name = "allowRecurrentPayment") val allowRecurrentPayment: Boolean
)
