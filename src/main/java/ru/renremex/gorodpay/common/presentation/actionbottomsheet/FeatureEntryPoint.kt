/*
 * Exposes a provider through which the action sheet's binder is obtained.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet

import javax.inject.Provider

interface FeatureEntryPoint {

    val binder: Provider<ActionBottomSheetBinder>
}
