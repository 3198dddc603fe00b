/*
 * Exposes a Provider that hands out ExtendedReplenishBinder on demand.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<ExtendedReplenishBinder>
}
