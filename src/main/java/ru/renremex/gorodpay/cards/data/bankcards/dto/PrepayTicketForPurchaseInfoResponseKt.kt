/*
 * Converts prepaid-ticket responses into domain objects: the list form passes each element to the
 * single-item mapper, which turns raw strings into domain types and fills defaults for missing
 * values.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import ru.renremex.gorodpay.cards.data.bankcards.toAccountingType
import ru.renremex.gorodpay.cards.data.bankcards.toActivationType
import ru.renremex.gorodpay.cards.data.bankcards.toPeriodType
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toDomain

/**
 * A null list, such as an absent prepaidTickets field, gives an empty list rather than null.
 */
fun List<PrepayTicketForPurchaseInfoResponse>?.toDomain(): List<PrepayTicketForPurchaseInfo> {
    return this?.map { it.toDomain() } ?: emptyList()
}

fun PrepayTicketForPurchaseInfoResponse.toDomain(): PrepayTicketForPurchaseInfo {
    // Payment type strings whose conversion returns null are dropped, and a missing isAvailable
    // counts as not available for purchase.
    return PrepayTicketForPurchaseInfo(
        ticketTypeId = this.ticketTypeId,
        allPrepayTicketId = this.allPrepayTicketId,
        availablePaymentTypes = this.availablePaymentTypes.mapNotNull { it.toDomain()},
        accounting = this.accounting.toAccountingType(),
        activationType = this.activationType.toActivationType(),
        summa = this.summa,
        trip = this.trip,
        price = this.price,
        periodType = this.periodType.toPeriodType(),
        periodQnt = this.periodQnt,
        expireDate = this.expireDate,
        ticketTypeName = this.ticketTypeName,
        isAvailable = this.isAvailable ?: false,
        description = this.description,
        activationDate = this.activationDate,
        false,
        null,
    )
}
