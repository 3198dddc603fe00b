/*
 * Exposes a Provider of ReceiptBinder for obtaining the receipt screen's binder.
 */
package ru.renremex.gorodpay.receipt.presentation

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<ReceiptBinder>
}
