/*
 * Exposes a Provider of RoutingMapDetailsBinder for the routing map details feature.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<RoutingMapDetailsBinder>
}
