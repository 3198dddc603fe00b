/*
 * Publishes the BackToDashboard label through the store executor, taking no input and dispatching
 * no state.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

internal class RegisterSettingsObserverDashboard(
    private val executor: BuyQrCodeTicketExecutor,
) {

    suspend operator fun invoke() {
        executor.publish(BuyQrCodeTicketStore.Label.BackToDashboard)
    }
}
