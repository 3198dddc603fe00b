/*
 * Exposes a Provider that yields RoutingCarDetailsBinder instances on request.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<RoutingCarDetailsBinder>
}
