/*
 * Declares the entry point that hands out providers of the bottom sheet binder.
 */
package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet

import javax.inject.Provider

/**
 * Входная точка для компоненты экрана
 */
interface FeatureEntryPoint {

    val binder: Provider<MultipleChoiceBottomSheetBinder>
}
