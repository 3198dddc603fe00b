/*
 * Declares the await-payment component as an interface with no members.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment

interface AwaitPaymentComponent {
}
