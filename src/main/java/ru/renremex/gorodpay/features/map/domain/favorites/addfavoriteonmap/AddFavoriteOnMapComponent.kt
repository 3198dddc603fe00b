/*
 * An empty interface for this feature that declares no members.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

interface AddFavoriteOnMapComponent {
}
