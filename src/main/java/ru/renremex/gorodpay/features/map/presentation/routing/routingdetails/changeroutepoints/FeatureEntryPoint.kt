/*
 * Exposes a provider of the binder for this route-points screen.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<ChangeRoutePointsBinder>
}
