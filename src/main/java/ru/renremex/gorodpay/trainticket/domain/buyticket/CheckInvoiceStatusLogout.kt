/*
 * Suspend handler that wraps the logout reason in a Logout label and publishes it through the
 * executor.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

internal class CheckInvoiceStatusLogout(private val executor: BuyTicketExecutor) : suspend (String?) -> Unit {

    override suspend fun invoke(reason: String?) {
        executor.publish(BuyTicketStore.Label.Logout(reason))
    }
}
