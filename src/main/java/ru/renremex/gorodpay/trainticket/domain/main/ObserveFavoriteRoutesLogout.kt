/*
 * Publishes a Logout label with the given message; serves as the favorite-routes showErrorType
 * callback.
 */
package ru.renremex.gorodpay.trainticket.domain.main

internal class ObserveFavoriteRoutesLogout(private val executor: TrainTicketExecutor) {

    suspend operator fun invoke(message: String?) {
        executor.publish(TrainTicketStore.Label.Logout(message))
    }
}
