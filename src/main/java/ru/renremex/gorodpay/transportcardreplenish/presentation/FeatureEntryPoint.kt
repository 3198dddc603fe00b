/*
 * Entry point that hands out a Provider of the replenish binder rather than a binder itself.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<TransportCardReplenishBinder>
}
