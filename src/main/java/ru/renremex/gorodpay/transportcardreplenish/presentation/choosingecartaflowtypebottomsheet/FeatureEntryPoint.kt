/*
 * Exposes a provider of the bottom sheet's binder to its callers.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<ChoosingEcartaFlowTypeBottomSheetBinder>
}
