/*
 * Publishes a ShowPopup label, built from the info error message with toCommonPopupError, through
 * the executor.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class CheckInvoiceStatusPopup(private val executor: BuyTicketExecutor) :
    suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {

    /**
     * The throwable argument is never read, so only the message shapes the popup.
     */
    override suspend fun invoke(throwable: Throwable, infoErrorMessage: ErrorMessage.InfoErrorMessage) {
        executor.publish(BuyTicketStore.Label.ShowPopup(infoErrorMessage.toCommonPopupError()))
    }
}
