/*
 * Marks whether a RideOrPaymentItem came from a ride or a payment.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

enum class RideOrPaymentItemType {
    RIDE,
    PAYMENT
}
