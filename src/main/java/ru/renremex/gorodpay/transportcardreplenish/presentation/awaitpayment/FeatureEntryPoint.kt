/*
 * Exposes a Provider for getting await-payment binders on demand.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<AwaitPaymentBinder>
}
