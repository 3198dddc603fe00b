/*
 * Publishes a Logout label carrying the given message through the store executor, dispatching no
 * state.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

internal class ProcessBuyTicketLogout(
    private val executor: BuyQrCodeTicketExecutor,
) {

    suspend operator fun invoke(message: String?) {
        executor.publish(BuyQrCodeTicketStore.Label.Logout(message))
    }
}
