/*
 * Suspend handler that publishes the given string as the reason of a Logout label through the
 * executor.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

internal class LoadPaymentTypesLogout(private val executor: BuyTicketExecutor) : suspend (String?) -> Unit {

    override suspend fun invoke(m: String?) {
        executor.publish(BuyTicketStore.Label.Logout(m))
    }
}
