/*
 * Wraps both ticket lists of one response; either list is null when it is absent from the JSON.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepayTicketsResponse(
    val prepaidTickets: List<PrepayTicketForPurchaseInfoResponse>?,
    val privilegePrepaidTickets: List<PrivilegePrepayTicketForPurchaseInfoResponse>?,
)
