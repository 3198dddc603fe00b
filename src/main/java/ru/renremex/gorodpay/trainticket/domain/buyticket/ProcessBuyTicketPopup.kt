/*
 * Converts the info error message with toCommonPopupError and publishes the result as a ShowPopup
 * label.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class ProcessBuyTicketPopup(private val executor: BuyTicketExecutor) :
    suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {

    /**
     * The Throwable parameter t is unused, so the popup depends on e alone.
     */
    override suspend fun invoke(t: Throwable, e: ErrorMessage.InfoErrorMessage) {
        executor.publish(BuyTicketStore.Label.ShowPopup(e.toCommonPopupError()))
    }
}
