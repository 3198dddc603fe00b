/*
 * Supplies the AddFavoriteOnMapBinder through a Provider, so it is obtained on get().
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<AddFavoriteOnMapBinder>
}
