/*
 * Exposes the binder provider that the fragment pulls from its built component through
 * EntryPoints.
 */
package ru.renremex.gorodpay.common.presentation.textinputbottomsheet

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<TextInputBottomSheetBinder>
}
