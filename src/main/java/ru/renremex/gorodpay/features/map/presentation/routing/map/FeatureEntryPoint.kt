/*
 * Gives callers RoutingMapBinder instances lazily through a Provider.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<RoutingMapBinder>
}
