/*
 * Exposes a Provider whose get() supplies a ChoosePointOnMapBinder.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

import javax.inject.Provider

internal interface FeatureEntryPoint {
    val binder: Provider<ChoosePointOnMapBinder>
}
