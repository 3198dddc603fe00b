/*
 * Publishes a Logout label with the given message when adding a favorite route ends in logout.
 */
package ru.renremex.gorodpay.trainticket.domain.main

internal class AddFavoriteRouteLogout(private val executor: TrainTicketExecutor) {

    suspend operator fun invoke(message: String?) {
        executor.publish(TrainTicketStore.Label.Logout(message))
    }
}
