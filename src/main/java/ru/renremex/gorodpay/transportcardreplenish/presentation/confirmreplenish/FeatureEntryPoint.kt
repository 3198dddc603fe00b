/*
 * Exposes a provider of ConfirmReplenishBinder for the confirmation screen feature.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<ConfirmReplenishBinder>
}
