/*
 * Publishes a Logout label carrying the supplied timestamp, untouched, through the favorites
 * executor.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

class DeleteObjectLogout(
    private val executor: FavoritesExecutor,
) {
    suspend operator fun invoke(timestamp: String?) {
        executor.publish(FavoritesStore.Label.Logout(timestamp))
    }
}
