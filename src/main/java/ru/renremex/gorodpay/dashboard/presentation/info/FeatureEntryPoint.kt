/*
 * Entry point exposing a provider of info binders from the DI component.
 */
package ru.renremex.gorodpay.dashboard.presentation.info

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<InfoBinder>
}
