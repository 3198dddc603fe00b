/*
 * Enumerates thirteen payment status kinds, from DENIED and PAYED through card and solvency checks
 * to PAY_EXPIRED and UNKNOWN.
 */
package ru.renremex.gorodpay.core.domain.model.dashboardmodel

enum class PaymentStatusFlowType {
    DENIED, PAYED, PAYED_FROM_CABINET, FREE, PRE_PAYED,
    CASH, REPAYMENT, FORCE_REPAYMENT, IN_PROCESS,
    CHECK_SOLVENCY, CHECK_CARD, PAY_EXPIRED, UNKNOWN
}
