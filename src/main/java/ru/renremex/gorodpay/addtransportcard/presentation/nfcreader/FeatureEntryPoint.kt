/*
 * Entry point that gives out a provider of the NFC reader binder, so callers can get binders
 * without building the graph.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<NfcReaderBinder>
}
