/*
 * Converts the server's string codes into domain enums for accounting type, product status,
 * activation type and period type. The accounting, activation and period converters throw
 * IllegalArgumentException on any unlisted string, so one unexpected value fails the whole
 * mapping. The status converter instead falls back to UNKNOWN. Matching is exact and
 * case-sensitive, so "trip" does not match "Trip".
 */
package ru.renremex.gorodpay.cards.data.bankcards

import ru.renremex.gorodpay.cards.domain.bankcards.AccountingTicketType
import ru.renremex.gorodpay.cards.domain.bankcards.ActivationType
import ru.renremex.gorodpay.cards.domain.bankcards.PeriodType
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus

internal fun String.toAccountingType() =
    when (this) {
        "Unlimited" -> AccountingTicketType.UNLIMITED
        "Trip" -> AccountingTicketType.TRIP
        "Money" -> AccountingTicketType.MONEY
        else -> {
            // The message does not include the rejected value, so the failing input has to be
            // found from the caller's context.
            throw IllegalArgumentException("Invalid accounting type")
        }
    }

/**
 * Unlike the other converters here, this one never throws: any unmatched string, such as an empty
 * one, yields UNKNOWN, the same as the explicit "Unknown" case.
 */
internal fun String.toStatus(): ProductStatus = when (this) {
    "Activated" -> ProductStatus.ACTIVATED
    "NotActivated" -> ProductStatus.NOT_ACTIVATED
    "InProcess" -> ProductStatus.IN_PROCESS
    "Unknown" -> ProductStatus.UNKNOWN
    else -> ProductStatus.UNKNOWN
}

/**
 * "Trip" is accepted here and also by toAccountingType, but each maps to its own enum.
 */
internal fun String.toActivationType() = when (this) {
    "Quarter" -> ActivationType.QUARTER
    "Day" -> ActivationType.DAY
    "Sale" -> ActivationType.SALE
    "Trip" -> ActivationType.TRIP
    "Year" -> ActivationType.YEAR
    "Month" -> ActivationType.MONTH
    else -> throw IllegalArgumentException("Invalid activation type")
}

/**
 * "Minute" and "Hour" are valid only here, not in toActivationType, and an unmatched string
 * throws.
 */
internal fun String.toPeriodType() = when (this) {
    "Minute" -> PeriodType.MINUTE
    "Quarter" -> PeriodType.QUARTER
    "Day" -> PeriodType.DAY
    "Hour" -> PeriodType.HOUR
    "Year" -> PeriodType.YEAR
    "Month" -> PeriodType.MONTH
    else -> throw IllegalArgumentException("Invalid period type")
}
