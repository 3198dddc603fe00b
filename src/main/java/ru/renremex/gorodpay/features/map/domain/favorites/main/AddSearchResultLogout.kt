/*
 * Publishes a Logout label built from the given timestamp, passed as is, via the favorites
 * executor.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

class AddSearchResultLogout(
    private val executor: FavoritesExecutor,
){
    suspend operator fun invoke(timestamp: String?) {
        executor.publish(FavoritesStore.Label.Logout(timestamp))
    }
}
