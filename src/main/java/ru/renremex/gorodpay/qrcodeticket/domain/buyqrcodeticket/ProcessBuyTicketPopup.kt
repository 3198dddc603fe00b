/*
 * Reports an info error to the screen as a ShowPopup label: the message is converted with
 * toCommonPopupError and published through the store executor.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class ProcessBuyTicketPopup(
    private val executor: BuyQrCodeTicketExecutor,
) {

    suspend operator fun invoke(e: Throwable?, message: ErrorMessage.InfoErrorMessage) {
        executor.publish(BuyQrCodeTicketStore.Label.ShowPopup(message.toCommonPopupError()))
    }
}
