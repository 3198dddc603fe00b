/*
 * Exposes a provider of NfcWriterBinder so callers can obtain binders on demand.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<NfcWriterBinder>
}
