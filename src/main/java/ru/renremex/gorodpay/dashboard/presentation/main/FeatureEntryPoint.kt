/*
 * Exposes a provider of the dashboard binder to code outside this feature.
 */
package ru.renremex.gorodpay.dashboard.presentation.main

import javax.inject.Provider

internal interface FeatureEntryPoint {
    fun getBinder(): Provider<DashboardBinder>
}
