/*
 * Relative path prefix with no leading slash, shared by every payment-card endpoint.
 */
package ru.renremex.gorodpay.paymentcards.data

internal const val ROOT_PAYMENT_CARD = "mobile/PaymentCard"
