/*
 * Declares the await-payment component as an internal interface with no members.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment

internal interface AwaitPaymentComponent {
}
