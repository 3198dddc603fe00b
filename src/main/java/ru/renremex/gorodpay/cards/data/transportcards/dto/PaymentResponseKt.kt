/*
 * Converts a payment response into the domain PaymentModel by scaling the sum, formatting the date
 * and folding the raw status text into a PaymentStatus value.
 */
@file:JvmName("PaymentResponseKt")

package ru.renremex.gorodpay.cards.data.transportcards.dto

import ru.renremex.gorodpay.cards.data.common.dto.toFlowType
import ru.renremex.gorodpay.cards.domain.transportcards.PaymentModel
import ru.renremex.gorodpay.cards.domain.transportcards.PaymentStatus
import ru.renremex.gorodpay.core.domain.utils.dateutils.formatWithTimeZone

fun PaymentResponse.toFlowModel(): PaymentModel {
    // The sum uses integer division, which truncates toward zero, so 15050 yields 150.
    return PaymentModel(
        // paymentSum comes in minor currency units
        amount = paymentSum / 100,
        cardName = paymentCardName,
        cardType = paymentCardType?.toFlowType(),
        cardNumber = paymentCardNumber,
        dateTime = paymentDate?.formatWithTimeZone(),
        receiptUrl = receiptUrl,
        description = description,
        status = status.toPaymentStatus()
    )
}

/**
 * Exact, case-sensitive match; any unrecognized status string falls back to IN_PROCESS.
 */
fun String.toPaymentStatus(): PaymentStatus {
    return when (this) {
        "Finished" -> PaymentStatus.FINISHED
        "PaymentFail",
        "MoneyRefunded" -> PaymentStatus.FAIL
        else -> PaymentStatus.IN_PROCESS
    }
}
