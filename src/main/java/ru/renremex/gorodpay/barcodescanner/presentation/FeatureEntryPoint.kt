/*
 * Gives the scanner feature a provider that supplies BarcodeScannerBinder instances.
 */
package ru.renremex.gorodpay.barcodescanner.presentation

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<BarcodeScannerBinder>
}
