/*
 * Hilt entry point that exposes a provider of the sheet's binder.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet

import javax.inject.Provider

interface FeatureEntryPoint {

    val binder: Provider<TroikaTariffsBottomSheetBinder>
}
