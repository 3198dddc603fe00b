/*
 * Exposes a provider of the popup screen's binder for lookup.
 */
package ru.renremex.gorodpay.common.presentation.lcestatepopupscreen

import javax.inject.Provider

interface FeatureEntryPoint {

    fun getBinder(): Provider<LceStatePopupScreenBinder>
}
