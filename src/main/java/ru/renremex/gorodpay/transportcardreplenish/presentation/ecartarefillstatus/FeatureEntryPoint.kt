/*
 * Exposes a Provider through which callers get the screen's EcartaRefillStatusBinder.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<EcartaRefillStatusBinder>
}
