/*
 * Payment statuses as Moshi reads them from JSON. Each constant is bound to its exact server
 * string by @Json, so the Kotlin names can differ from the wire names. The toFlowType extension
 * then maps each constant one-to-one onto the domain's PaymentStatusFlowType.
 */
package ru.renremex.gorodpay.core.data.api.dashboard

import com.squareup.moshi.Json
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType

enum class PaymentStatusType {
    @Json(name = "Denied")
    DENIED,

    @Json(name = "Payed")
    PAYED,

    @Json(name = "PayedFromCabinet")
    PAYED_FROM_CABINET,

    @Json(name = "Free")
    FREE,

    @Json(name = "PrePayed")
    PRE_PAYED,

    @Json(name = "Cash")
    CASH,

    @Json(name = "Repayment")
    REPAYMENT,

    @Json(name = "ForceRepayment")
    FORCE_REPAYMENT,

    @Json(name = "InProcess")
    IN_PROCESS,

    @Json(name = "CheckSolvency")
    CHECK_SOLVENCY,

    @Json(name = "CheckCard")
    CHECK_CARD,

    /**
     * UNKNOWN matches only the literal string "Unknown"; these annotations map no other value to
     * it.
     */
    @Json(name = "Unknown")
    UNKNOWN,

    @Json(name = "PayExpired")
    PAY_EXPIRED,
}

/**
 * The when has no else branch, so adding a constant to this enum stops compilation until it is
 * mapped here too.
 */
fun PaymentStatusType.toFlowType(): PaymentStatusFlowType {
    return when (this) {
        PaymentStatusType.DENIED -> PaymentStatusFlowType.DENIED
        PaymentStatusType.PAYED -> PaymentStatusFlowType.PAYED
        PaymentStatusType.PAYED_FROM_CABINET -> PaymentStatusFlowType.PAYED_FROM_CABINET
        PaymentStatusType.FREE -> PaymentStatusFlowType.FREE
        PaymentStatusType.PRE_PAYED -> PaymentStatusFlowType.PRE_PAYED
        PaymentStatusType.CASH -> PaymentStatusFlowType.CASH
        PaymentStatusType.REPAYMENT -> PaymentStatusFlowType.REPAYMENT
        PaymentStatusType.FORCE_REPAYMENT -> PaymentStatusFlowType.FORCE_REPAYMENT
        PaymentStatusType.IN_PROCESS -> PaymentStatusFlowType.IN_PROCESS
        PaymentStatusType.CHECK_SOLVENCY -> PaymentStatusFlowType.CHECK_SOLVENCY
        PaymentStatusType.CHECK_CARD -> PaymentStatusFlowType.CHECK_CARD
        PaymentStatusType.PAY_EXPIRED -> PaymentStatusFlowType.PAY_EXPIRED
        PaymentStatusType.UNKNOWN -> PaymentStatusFlowType.UNKNOWN
    }
}
