/*
 * Chooses how the reducer adds a newly shown map object: reset the open stack, or push onto it.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

enum class AddFavoriteOnMapObjectStackStrategy {
    NEW_ROOT, FORWARD
}
