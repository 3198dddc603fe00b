/*
 * Moshi DTO that flags whether a card has products and lists its prepaid tickets.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.cards.data.response.PrepaidTicketResponse

/**
 * A missing prepayedTickets key gives an empty list, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class TicketsInfoResponse(
    @Json(name = "isHasProducts")
    val isHasProducts: Boolean,
    @Json(name = "prepayedTickets")
    val prepaidTickets: List<PrepaidTicketResponse>? = emptyList(),
)
