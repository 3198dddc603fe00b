/*
 * Exposes a Provider of RoutingBinder to callers that reach it through this interface.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main

import javax.inject.Provider

internal interface FeatureEntryPoint {

    val binder: Provider<RoutingBinder>
}
