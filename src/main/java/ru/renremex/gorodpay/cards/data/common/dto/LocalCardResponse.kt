/*
 * Moshi-parsed shape of a local school card sent by the server; several properties are renamed
 * from their JSON keys, and isDeletable becomes false when the key is absent.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails if cardId, cardIdTps, cardNumberString, sortOrder or cardViewSign is
 * missing, because they are non-null and have no default.
 */
@JsonClass(generateAdapter = true)
data class LocalCardResponse(
    val cardId: String,
    val cardIdTps: Int,
    val cardNumberString: String,
    @Json(name = "beneficiaryId")
    val cardRegistrationNumber: String?,
    val name: String?,
    val sortOrder: Int,
    @Json(name = "prepayedTickets")
    val ticketsInfo: TicketsInfoResponse?,
    @Json(name = "monthTicketAggInfo")
    val monthSummary: MonthSummarySchoolCardsResponse?,
    @Json(name = "cardViewSign")
    val cardViewSign: String,
    val isDeletable: Boolean = false,
)
