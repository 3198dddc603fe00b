/*
 * Turns the given message into a Logout label and publishes it through the executor.
 */
package ru.renremex.gorodpay.trainticket.domain.main

internal class ObserveActiveTicketsLogout(private val executor: TrainTicketExecutor) {

    suspend operator fun invoke(message: String?) {
        executor.publish(TrainTicketStore.Label.Logout(message))
    }
}
