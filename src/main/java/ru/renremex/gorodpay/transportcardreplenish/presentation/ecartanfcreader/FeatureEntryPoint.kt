/*
 * Lets the fragment fetch a binder provider from its built component.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<EcartaNfcReaderBinder>
}
