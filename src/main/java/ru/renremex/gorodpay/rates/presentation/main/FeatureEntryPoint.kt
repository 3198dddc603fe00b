/*
 * Declares a Hilt entry point that exposes the RatesBinder provider.
 */
package ru.renremex.gorodpay.rates.presentation.main

import javax.inject.Provider

interface FeatureEntryPoint {

    val binder: Provider<RatesBinder>

}
