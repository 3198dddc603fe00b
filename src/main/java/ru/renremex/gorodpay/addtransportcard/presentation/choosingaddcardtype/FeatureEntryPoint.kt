/*
 * Entry point through which the feature component supplies binder instances via a Provider.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<ChoosingAddCardTypeBinder>
}
