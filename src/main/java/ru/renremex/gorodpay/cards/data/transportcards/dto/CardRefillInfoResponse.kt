/*
 * Carries a transport card's refill and tariff details as decoded from JSON, then turns them into
 * one of three domain tariff models. Each mapper copies the shared fields, replaces a missing
 * unusedBalance with 0, and adds values the response lacks, which the caller passes in.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.JsonClass
import java.util.Date
import ru.renremex.gorodpay.cards.domain.transportcards.DefaultTariff
import ru.renremex.gorodpay.cards.domain.transportcards.NfcTariff
import ru.renremex.gorodpay.cards.domain.transportcards.ParsedMessageInfo
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariffInfoType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.datasource.HexString

/**
 * Moshi builds the JSON adapter for this class. Only the refill bounds are non-nullable.
 * activationEndDate has a default of null, so the class can be built without it.
 */
@JsonClass(generateAdapter = true)
data class CardRefillInfoResponse(
    val minSumRefill: Int,
    val maxSumRefill: Int,
    val unusedBalance: Int?,
    val message: String?,
    val startDate: Date?,
    val endDate: Date?,
    val ticketId: String?,
    val tariffId: String?,
    val parsedMessageInfo: ParsedMessageInfo?,
    val ticketType: String?,
    val resourceType: String?,
    val isActive: Boolean?,
    val restTrips: Int?,
    val activationEndDate: Date? = null
)

/**
 * Adds the caller's termsLink and requestEmail. tariffId stays nullable here, unlike in
 * toTypedTariff.
 */
fun CardRefillInfoResponse.toDefaultTariff(
    transportCardType: TransportCardType,
    termsLink: String?,
    requestEmail: Boolean
) = DefaultTariff(
    transportCardType = transportCardType,
    minSumRefill = minSumRefill,
    maxSumRefill = maxSumRefill,
    unusedBalance = unusedBalance ?: 0,
    message = message,
    startDate = startDate,
    endDate = endDate,
    tariffId = tariffId,
    ticketId = ticketId,
    termsLink = termsLink,
    requestEmail = requestEmail,
    parsedMessageInfo = parsedMessageInfo
)

/**
 * tariffId!! throws NullPointerException when tariffId is null. ticketType picks the Type, and any
 * unknown string gives Undefined. resourceType picks data, and any unknown string gives null. For
 * example, ticketType "Mgt", resourceType "TicketByTrips" and restTrips 5 give Type.Tat with
 * TripsInfoType(restCount = 5). A null isActive becomes false.
 */
fun CardRefillInfoResponse.toTypedTariff(
    transportCardType: TransportCardType
) = TypedTariff(
    transportCardType = transportCardType,
    minSumRefill = minSumRefill,
    maxSumRefill = maxSumRefill,
    unusedBalance = unusedBalance ?: 0,
    message = message,
    startDate = startDate,
    endDate = endDate,
    tariffId = tariffId!!,
    ticketId = ticketId,
    parsedMessageInfo = parsedMessageInfo,
    type = when (ticketType) {
        "Unified" -> TypedTariff.Type.Unified
        "Mgt" -> TypedTariff.Type.Tat
        "Wallet" -> TypedTariff.Type.Wallet
        else -> TypedTariff.Type.Undefined
    },
    infoType = when (resourceType) {
        "Wallet" -> TypedTariffInfoType.WalletInfoType
        "TicketByPeriod" -> TypedTariffInfoType.PeriodInfoType(
            isActive = isActive ?: false,
            activationEndDate = activationEndDate
        )
        "TicketByTrips" -> TypedTariffInfoType.TripsInfoType(
            tripsCount = restTrips
        )
        else -> null
    }
)

/**
 * Passes the caller's uid, mifare, key and sectorIndex through unchanged alongside the shared
 * fields.
 */
fun CardRefillInfoResponse.toNfcTariff(
    transportCardType: TransportCardType,
    uid: String,
    mifare: String,
    key: HexString,
    sectorIndex: Int
) = NfcTariff(
    transportCardType = transportCardType,
    minSumRefill = minSumRefill,
    maxSumRefill = maxSumRefill,
    unusedBalance = unusedBalance ?: 0,
    message = message,
    startDate = startDate,
    endDate = endDate,
    tariffId = tariffId,
    ticketId = ticketId,
    uid = uid,
    mifare = mifare,
    key = key,
    sectorIndex = sectorIndex,
    parsedMessageInfo = parsedMessageInfo
)
