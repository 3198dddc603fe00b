/*
 * Exposes a provider so callers obtain the pedestrian-details binder on demand.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<RoutingPedestrianDetailsBinder>
}
