/*
 * Declares a Provider through which FavoritePlacesBinder instances are obtained.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places

import javax.inject.Provider

internal interface FeatureEntryPoint {
    val binder: Provider<FavoritePlacesBinder>
}
