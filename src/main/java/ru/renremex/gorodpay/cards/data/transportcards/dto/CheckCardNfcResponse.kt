/*
 * Moshi model of the NFC card check reply. Every field defaults to null, so missing JSON keys
 * parse instead of failing.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several properties are renamed from their JSON keys, for example availableCardRefillInfo becomes
 * availableCardRefill.
 */
@JsonClass(generateAdapter = true)
class CheckCardNfcResponse(
    @Json(name = "cardMessage") val cardMessage: String? = null,
    @Json(name = "currentCardRefillInfo") val currentCardRefill: CardRefillInfoResponse? = null,
    @Json(name = "availableCardRefillInfo") val availableCardRefill: List<CardRefillInfoResponse>? = null,
    @Json(name = "reserveInfo") val reserveInfo: ReserveInfoResponse? = null,
    @Json(name = "unwritedInfo") val unwritedInvoices: List<UnwritedInvoiceResponse>? = null
)
