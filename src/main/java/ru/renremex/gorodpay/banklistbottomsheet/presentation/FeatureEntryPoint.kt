/*
 * Exposes a provider of the bank-list sheet binder to the feature.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation

import javax.inject.Provider

internal interface FeatureEntryPoint {
    val binder : Provider<BankListBottomSheetBinder>
}
