/*
 * Defines placeholder ids for the default payment options. Its helpers map PaymentData to a
 * request id or a display name, or build default PaymentData for a payment type.
 */
@file:JvmName("UtilsKt")

package ru.renremex.gorodpay.paymentcards.domain

import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

const val NEW_PAYMENT_CARD_ID = "new_payment_card_id"
const val SBP_PAYMENT_ID = "sbp_payment_id"
const val GPB_PAYMENT_ID = "gpb_payment_id"
const val SBP_SUBSCRIPTION_PAYMENT_ID = "sbp_subscription_payment_id"


// Placeholder ids of the default payment options carry no request id
fun PaymentData.getPaymentRequestId(): String? {
    // Example: PaymentData whose id is SBP_PAYMENT_ID yields null, while a saved card id such as
    // "abc" is returned unchanged.
    return when (paymentCardId) {
        NEW_PAYMENT_CARD_ID -> null

        SBP_PAYMENT_ID -> null

        GPB_PAYMENT_ID -> null

        SBP_SUBSCRIPTION_PAYMENT_ID -> null

        else -> paymentCardId
    }
}

fun PaymentData.getPaymentName(): ResourceString? {
    // A null card name gives null; otherwise the name is wrapped as a raw string resource.
    return paymentCardName?.let { ResourceString.Raw(it) }
}

fun getDefaultPaymentData(defaultPaymentType: PaymentType): PaymentData {

    // Sbp and GazpromPay get their own placeholder ids. Vtb and every other type fall back to the
    // new-card placeholder with the same generic card label.
    return when (defaultPaymentType) {
        PaymentType.Sbp -> {
            PaymentData(
                paymentCardId = SBP_PAYMENT_ID,
                paymentType = defaultPaymentType,
                paymentCardName = "СБП разовый платеж"
            )
        }
        PaymentType.GazpromPay -> {
            PaymentData(
                paymentCardId = GPB_PAYMENT_ID,
                paymentType = defaultPaymentType,
                paymentCardName = "Gazprom Pay"
            )
        }
        PaymentType.Vtb -> {
            PaymentData(
                paymentCardId = NEW_PAYMENT_CARD_ID,
                paymentType = defaultPaymentType,
                paymentCardName = "Банковская карта"
            )
        }
        else -> {
            PaymentData(
                paymentCardId = NEW_PAYMENT_CARD_ID,
                paymentType = defaultPaymentType,
                paymentCardName = "Банковская карта"
            )
        }
    }
}
