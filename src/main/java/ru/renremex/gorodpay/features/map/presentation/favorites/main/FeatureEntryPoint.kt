/*
 * Exposes a Provider of FavoritesBinder, so callers can obtain binders on demand.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<FavoritesBinder>
}
