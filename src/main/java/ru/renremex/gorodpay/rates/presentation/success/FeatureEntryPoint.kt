/*
 * Lets the fragment pull a binder provider from a built component.
 */
package ru.renremex.gorodpay.rates.presentation.success

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<PurchaseSuccessBinder>
}
