/*
 * Converts a saved card into PaymentData, passing its id, payment type and masked PAN
 * positionally.
 */
@file:JvmName("PaymentMethodKt")

package ru.renremex.gorodpay.paymentcards.domain

import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData

fun PaymentMethod.PaymentCard.toPaymentData(): PaymentData {
    return PaymentData(
        id,
        paymentType,
        maskedPan
    )
}
