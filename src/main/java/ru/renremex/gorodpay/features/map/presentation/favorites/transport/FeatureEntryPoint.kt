/*
 * Gives callers a Provider for FavoriteTransportBinder, so a binder is fetched on request.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<FavoriteTransportBinder>
}
