/*
 * Maps a nullable payment status to two flags: whether the help menu action is shown, and whether
 * the ride counts as paid.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType

/**
 * Only DENIED and CHECK_SOLVENCY show the action; null and every other status hide it.
 */
fun PaymentStatusFlowType?.toHelpMenuActionVisibilityState(): Boolean =
    when (this) {
        PaymentStatusFlowType.DENIED -> true
        PaymentStatusFlowType.CHECK_SOLVENCY -> true
        else -> false
    }

/**
 * Any enum value not listed here counts as paid, while null counts as unpaid.
 */
fun PaymentStatusFlowType?.isPayed(): Boolean =
    when (this) {
        PaymentStatusFlowType.DENIED,
        PaymentStatusFlowType.CHECK_SOLVENCY,
        PaymentStatusFlowType.REPAYMENT,
        PaymentStatusFlowType.IN_PROCESS,
        PaymentStatusFlowType.CHECK_CARD,
        PaymentStatusFlowType.UNKNOWN,
        null -> false

        else -> true
    }
