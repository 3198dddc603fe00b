/*
 * Three states of a payment, which PaymentModel parcels by constant name.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import androidx.annotation.Keep

/**
 * Статус платежа
 */
@Keep
enum class PaymentStatus {
    FINISHED,
    IN_PROCESS,
    FAIL

}
