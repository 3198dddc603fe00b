/*
 * Sends a Logout label with the given timestamp, unaltered, out through the favorites executor.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

class EditSearchObjectLogout(
    private val executor: FavoritesExecutor,
) {
    suspend operator fun invoke(timestamp: String?) {
        executor.publish(FavoritesStore.Label.Logout(timestamp))
    }
}
