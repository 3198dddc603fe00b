/*
 * Holds a Cicerone typed to AppRouter, giving the add-favorite-on-map screen its own child
 * navigation stack apart from the main one.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap

import com.github.terrakok.cicerone.Cicerone

import ru.renremex.gorodpay.navigation.AppRouter

internal const val ADD_FAVORITE_ON_MAP_CHILD_ROUTER_TAG = "AddFavoriteOnMapFragmentChildRouter"

class AddFavoriteChildCicerone(
    val value: Cicerone<AppRouter>,
)
