package ru.renremex.gorodpay.cards.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.cards.data.common.dto.MonthSummaryPrepaidTicketsResponse
import ru.renremex.gorodpay.cards.data.common.dto.MonthSummaryTicketsResponse

/**
 * Месячные накопления проездных
 */
@JsonClass(generateAdapter = true)
data class TravelMonthSummaryResponse(

    @Json(name = "prepayTickets")
    val prepaidCardsSummary: MonthSummaryPrepaidTicketsResponse,

    @Json(name = "tickets")
    val cardsSummary: MonthSummaryTicketsResponse,

)
