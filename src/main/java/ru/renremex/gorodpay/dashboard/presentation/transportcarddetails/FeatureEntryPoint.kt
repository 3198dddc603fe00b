/*
 * Exposes a provider of the transport card details binder to code outside this feature.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails

import javax.inject.Provider

internal interface FeatureEntryPoint {
    fun getBinder(): Provider<TransportCardDetailsBinder>
}
