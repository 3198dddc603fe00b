/*
 * Exposes a provider of the date-time bottom sheet's binder.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet

import javax.inject.Provider

internal interface FeatureEntryPoint {
    val binder: Provider<DateTimeBottomSheetBinder>
}
