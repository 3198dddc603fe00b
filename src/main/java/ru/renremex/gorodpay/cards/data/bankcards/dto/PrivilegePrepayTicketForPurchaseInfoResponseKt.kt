/*
 * Converts privilege prepaid-ticket responses into domain PrepayTicketForPurchaseInfo objects. The
 * list extension hands each item to the single-item mapper, which turns string codes into domain
 * types and maps nested activation data.
 */
@file:JvmName("PrivilegePrepayTicketForPurchaseInfoResponseKt")

package ru.renremex.gorodpay.cards.data.bankcards.dto

import ru.renremex.gorodpay.cards.data.bankcards.toAccountingType
import ru.renremex.gorodpay.cards.data.bankcards.toActivationType
import ru.renremex.gorodpay.cards.data.bankcards.toPeriodType
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.cards.domain.bankcards.PrivilegeActivationData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toDomain

/**
 * A null list becomes an empty list, so callers never receive null.
 */
fun List<PrivilegePrepayTicketForPurchaseInfoResponse>?.toDomain(): List<PrepayTicketForPurchaseInfo> {
    return this?.map { it.toDomain() } ?: emptyList()
}

fun PrivilegePrepayTicketForPurchaseInfoResponse.toDomain(): PrepayTicketForPurchaseInfo {
    // Arguments are positional, so their order must match the PrepayTicketForPurchaseInfo
    // constructor. Payment types that map to null are dropped, and a missing isAvailable becomes
    // false.
    return PrepayTicketForPurchaseInfo(
        ticketTypeId,
        "",
        availablePaymentTypes.mapNotNull { it.toDomain() },
        accounting.toAccountingType(),
        activationType.toActivationType(),
        summa,
        trip,
        price,
        periodType.toPeriodType(),
        periodQnt,
        expireDate,
        ticketTypeName,
        isAvailable ?: false,
        description,
        null,
        // privilege ticket
        true,
        activationData?.map { it.toDomain() }
    )
}

/**
 * Copies only the activation date and price.
 */
fun PrivilegeActivationDataResponse.toDomain(): PrivilegeActivationData =
    PrivilegeActivationData(
        activationDate = dateActivation,
        price = price
    )
