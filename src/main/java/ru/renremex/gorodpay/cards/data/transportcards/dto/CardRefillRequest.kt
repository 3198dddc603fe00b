/*
 * Request body for refilling a transport card, serialized by Moshi with a generated adapter.
 * Ticket, tariff, activation date and email default to null. paymentCardId and
 * allowRecurrentPayment have no defaults and must be given.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CardRefillRequest(
    @Json(name = "cardId") val cardId: String,
    @Json(name = "sum") val sum: Int,
    @Json(name = "paymentCardId") val paymentCardId: String?,
    @Json(name = "ticketId") val ticketId: String? = null,
    @Json(name = "tariffId") val tariffId: String? = null,
    @Json(name = "activateFrom") val activationDate: Date? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "allowRecurrentPayment") val allowRecurrentPayment: Boolean
)
