/*
 * Exposes a Provider so callers get a RouteDetailsBinder on demand.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<RouteDetailsBinder>
}
