/*
 * Exposes a provider for the public transport route details binder.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails

import javax.inject.Provider

internal interface FeatureEntryPoint {
    val binder: Provider<RoutingPublicTransportDetailsBinder>
}
