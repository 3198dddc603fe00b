/*
 * Exposes a Provider of MainMapBinder so callers can get binders on demand.
 */
package ru.renremex.gorodpay.features.map.presentation.main

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<MainMapBinder>
}
