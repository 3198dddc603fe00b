/*
 * Exposes a provider of EnterSecurityBinder for this feature's entry point.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity

import javax.inject.Provider

internal interface FeatureEntryPoint {
    fun getBinder(): Provider<EnterSecurityBinder>
}
