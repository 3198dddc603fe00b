/*
 * Emits a Logout label with the given reason through the executor's publish.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

internal suspend fun AddFavoriteOnMapExecutor.publishLogoutLabel(reason: String?) {
    publish(AddFavoriteOnMapStore.Label.Logout(reason))
}
