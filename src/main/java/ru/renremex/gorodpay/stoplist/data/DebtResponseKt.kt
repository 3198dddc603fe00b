/*
 * Converts the debt network model into the domain Debt. All fields are copied unchanged except the
 * status string, which toFlowType turns into a PayStatus.
 */
@file:JvmName("DebtResponseKt")

package ru.renremex.gorodpay.stoplist.data

import ru.renremex.gorodpay.stoplist.domain.dto.Debt
import ru.renremex.gorodpay.stoplist.domain.dto.PayStatus

/**
 * The match is exact and case-sensitive, so any other status, such as "readytopay", becomes
 * UNKNOWN.
 */
internal fun String.toFlowType(): PayStatus = when (this) {
    "ReadyToPay" -> PayStatus.READY_TO_PAY
    "InProcess" -> PayStatus.IN_PROCESS
    else -> PayStatus.UNKNOWN
}

internal fun DebtResponse.toFlowModel(): Debt = Debt(
    ticketId = ticketId,
    aggregationId = aggregationId,
    ticketCount = ticketCount,
    cost = cost,
    status = status.toFlowType(),
    tripDate = tripDate
)
