/*
 * Suspend handler that forwards the logout reason to the executor as a Logout label.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

internal class ProcessBuyTicketLogout(private val executor: BuyTicketExecutor) : suspend (String?) -> Unit {

    override suspend fun invoke(reason: String?) {
        executor.publish(BuyTicketStore.Label.Logout(reason))
    }
}
