/*
 * Publishes a Logout label with the optional error message through the favorites executor.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

internal class LogoutPublisher(private val executor: FavoritesExecutor) {

    suspend operator fun invoke(errorMessage: String?) {
        executor.publish(FavoritesStore.Label.Logout(errorMessage))
    }

}
