/*
 * Publishes a Logout label with the given message through the store executor; no state is
 * dispatched.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

internal class RegisterTripInfoObserverLogout(
    private val executor: BuyQrCodeTicketExecutor,
) {

    suspend operator fun invoke(message: String?) {
        executor.publish(BuyQrCodeTicketStore.Label.Logout(message))
    }
}
