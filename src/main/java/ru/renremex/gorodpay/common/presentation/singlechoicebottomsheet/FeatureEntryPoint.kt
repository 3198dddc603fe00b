/*
 * Exposes the binder provider from the sheet's component to the fragment.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<SingleChoiceBottomSheetBinder>
}
