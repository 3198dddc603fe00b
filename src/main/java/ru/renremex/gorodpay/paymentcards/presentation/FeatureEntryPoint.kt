/*
 * Gives the feature's entry point a lazy provider of PaymentMethodsBinder.
 */
package ru.renremex.gorodpay.paymentcards.presentation

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<PaymentMethodsBinder>
}
