/*
 * Exposes a Provider that hands out EcartaReplenishBinder instances on each get call.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<EcartaReplenishBinder>
}
