/*
 * Converts a decoded active-product response into the domain ActiveProductInfo. It copies most
 * fields unchanged and parses the two raw strings into typed values.
 */
@file:JvmName("ActiveProductInfoResponseKt")

package ru.renremex.gorodpay.rates.data.dto

import ru.renremex.gorodpay.cards.data.bankcards.toAccountingType
import ru.renremex.gorodpay.cards.data.bankcards.toStatus
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto.ActiveProductInfo

fun ActiveProductInfoResponse.toDomain(): ActiveProductInfo {
    // Only accounting and status are transformed, through toAccountingType and toStatus, while
    // nullable trip and amount fields pass through as null.
    return ActiveProductInfo(
        ticketTypeId = ticketTypeId,
        ticketTypeName = ticketTypeName,
        activationDate = activationDate,
        expireDate = expireDate,
        tripCount = tripCount,
        tripTotal = tripTotal,
        summaCount = summaCount,
        summaTotal = summaTotal,
        accounting = accounting.toAccountingType(),
        status = status.toStatus(),
        hasReceipt = hasBill,
        description = description
    )
}
