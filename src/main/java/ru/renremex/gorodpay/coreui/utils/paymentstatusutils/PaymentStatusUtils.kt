/*
 * Maps domain payment and product statuses to a PaymentStatus, which pairs a label string resource
 * with a text colour resource. The payment flow mapping has no else branch, so every
 * PaymentStatusFlowType value must be listed for it to compile. The product mapping returns null
 * for any status it does not list.
 */
package ru.renremex.gorodpay.coreui.utils.paymentstatusutils

import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.view.label.PaymentStatus

/**
 * Colours fall into three groups: the error colour for DENIED, PAY_EXPIRED and UNKNOWN; the
 * attention colour for REPAYMENT, IN_PROCESS, CHECK_SOLVENCY and CHECK_CARD; and the success
 * colour for all the rest, FORCE_REPAYMENT included.
 */
fun PaymentStatusFlowType.toPresentationPaymentStatus(): PaymentStatus = when (this) {
    PaymentStatusFlowType.DENIED -> PaymentStatus(
        R.string.common_payment_status_denied,
        R.color.gpb_text_error_code
    )
    PaymentStatusFlowType.PAYED -> PaymentStatus(
        R.string.common_payment_status_payed,
        R.color.gpb_text_success
    )
    PaymentStatusFlowType.PAYED_FROM_CABINET -> PaymentStatus(
        R.string.common_payment_status_payed_from_cabinet,
        R.color.gpb_text_success
    )
    PaymentStatusFlowType.FREE -> PaymentStatus(
        R.string.common_payment_status_free,
        R.color.gpb_text_success
    )
    PaymentStatusFlowType.PRE_PAYED -> PaymentStatus(
        R.string.common_payment_status_prepayed,
        R.color.gpb_text_success
    )
    PaymentStatusFlowType.CASH -> PaymentStatus(
        R.string.common_payment_status_cash,
        R.color.gpb_text_success
    )
    PaymentStatusFlowType.REPAYMENT -> PaymentStatus(
        R.string.common_payment_status_repayment,
        R.color.gpb_text_attention
    )
    PaymentStatusFlowType.FORCE_REPAYMENT -> PaymentStatus(
        R.string.common_payment_status_force_repayment,
        R.color.gpb_text_success
    )
    PaymentStatusFlowType.IN_PROCESS -> PaymentStatus(
        R.string.common_payment_status_in_process, R.color.gpb_text_attention
    )
    PaymentStatusFlowType.CHECK_SOLVENCY -> PaymentStatus(
        R.string.common_payment_status_check_solvency, R.color.gpb_text_attention
    )
    PaymentStatusFlowType.CHECK_CARD -> PaymentStatus(
        R.string.common_payment_status_check_card, R.color.gpb_text_attention
    )
    // PAY_EXPIRED shares the unknown label and error colour with UNKNOWN, so the two render
    // identically.
    PaymentStatusFlowType.PAY_EXPIRED -> PaymentStatus(
        R.string.common_payment_status_unknown, R.color.gpb_text_error_code
    )
    PaymentStatusFlowType.UNKNOWN -> PaymentStatus(
        R.string.common_payment_status_unknown, R.color.gpb_text_error_code
    )
}

/**
 * Only IN_PROCESS, ACTIVATED and NOT_ACTIVATED produce a label. ACTIVATED and NOT_ACTIVATED both
 * reuse the payed text and success colour, so they look the same.
 */
fun ProductStatus.toPresentationProductStatus(): PaymentStatus? = when (this) {
    ProductStatus.IN_PROCESS -> PaymentStatus(
        R.string.common_payment_status_in_process,
        R.color.gpb_text_attention
    )
    ProductStatus.ACTIVATED -> PaymentStatus(
        R.string.common_payment_status_payed,
        R.color.gpb_text_success
    )
    ProductStatus.NOT_ACTIVATED -> PaymentStatus(
        R.string.common_payment_status_payed,
        R.color.gpb_text_success
    )
    else -> null
}
