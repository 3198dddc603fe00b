/*
 * Publishes a Logout label holding the caller's timestamp, unchanged, through the shared favorites
 * executor.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

class AddMapResultLogout(
    private val executor: FavoritesExecutor,
){
    suspend operator fun invoke(timestamp: String?) {
        executor.publish(FavoritesStore.Label.Logout(timestamp))
    }
}
