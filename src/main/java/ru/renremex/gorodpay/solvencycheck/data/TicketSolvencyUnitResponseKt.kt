/*
 * Turns server ticket units into domain TicketSolvencyUnit values. Fields are copied unchanged,
 * except that the status string is translated.
 */
package ru.renremex.gorodpay.solvencycheck.data

import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyCheckStatus
import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyUnit

/**
 * Matches are exact and case-sensitive. Values such as "invalidcard" or an empty string become
 * UNKNOWN instead of throwing.
 */
internal fun String.toFlowType(): TicketSolvencyCheckStatus {
    return when (this) {
        "SuccessWaitSync" -> TicketSolvencyCheckStatus.SUCCESS_WAIT_SYNC
        "ReadyToCheck" -> TicketSolvencyCheckStatus.READY_TO_CHECK
        "InvalidCard" -> TicketSolvencyCheckStatus.INVALID_CARD
        else -> TicketSolvencyCheckStatus.UNKNOWN
    }
}

/**
 * statusName keeps the server's text even when status maps to UNKNOWN.
 */
internal fun TicketSolvencyUnitResponse.toFlowModel() = TicketSolvencyUnit(
    ticketId = ticketId,
    aggregationId = aggregationId,
    ticketCount = ticketCount,
    cost = cost,
    status = status.toFlowType(),
    statusName = statusName,
    tripDate = tripDate
)
