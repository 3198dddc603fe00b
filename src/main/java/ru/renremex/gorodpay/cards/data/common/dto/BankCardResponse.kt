/*
 * Holds one bank card as Moshi decodes it from a server response; the toFlowModel extensions turn
 * it into the domain BankCard.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.cards.data.response.CardInfoResponse
import ru.renremex.gorodpay.cards.data.response.DebtResponse
import ru.renremex.gorodpay.cards.data.response.StopListInfoResponse
import ru.renremex.gorodpay.cards.data.response.VirtualCardInfoResponse

/**
 * Only name and description have defaults, and the other non-null properties are required, so the
 * generated adapter rejects JSON where any is absent or null. An explicit null name stays null,
 * and debt and monthTicketAggInfo may be null.
 */
@JsonClass(generateAdapter = true)
data class BankCardResponse(
    @Json(name = "name")
    val name: String? = "",

    @Json(name = "description")
    val description: String? = "",

    @Json(name = "cardInfo")
    val cardInfo: CardInfoResponse,

    @Json(name = "sortOrder")
    val order: Int,

    @Json(name = "stoplistInfo")
    val stopListInfo: StopListInfoResponse,

    @Json(name = "virtualCardInfo")
    val virtualCardInfoResponse: VirtualCardInfoResponse,

    @Json(name = "prepayedTickets")
    val ticketsInfo: TicketsInfoResponse,

    @Json(name = "debt")
    val debt: DebtResponse?,

    @Json(name = "monthTicketAggInfo")
    val monthSummary: MonthSummaryTicketsResponse?
)
