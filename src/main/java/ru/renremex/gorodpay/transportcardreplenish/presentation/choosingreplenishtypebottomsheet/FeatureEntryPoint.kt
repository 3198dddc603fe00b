/*
 * Exposes a provider of the bottom sheet's binder to code outside the feature.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<ChoosingReplenishTypeBottomSheetBinder>
}
