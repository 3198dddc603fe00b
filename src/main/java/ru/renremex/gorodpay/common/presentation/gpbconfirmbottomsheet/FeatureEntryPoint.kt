/*
 * Exposes the binder provider so the fragment can pull it from the built component.
 */
package ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<GpbConfirmBottomSheetBinder>
}
