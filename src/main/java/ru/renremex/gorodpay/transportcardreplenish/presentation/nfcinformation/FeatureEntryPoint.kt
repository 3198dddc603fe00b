package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation

import javax.inject.Provider

/**
 * Lets the fragment get a binder provider from a built component through Hilt EntryPoints.
 */
interface FeatureEntryPoint {
    val binder: Provider<NfcInformationBinder>
}
