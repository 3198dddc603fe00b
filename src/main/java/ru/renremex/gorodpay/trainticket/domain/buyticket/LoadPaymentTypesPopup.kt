/*
 * Publishes a ShowPopup label, converted from the info error message, through the executor.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class LoadPaymentTypesPopup(
    private val executor: BuyTicketExecutor
) : suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {

    /**
     * Only e feeds the popup; t is accepted but never read.
     */
    override suspend fun invoke(t: Throwable, e: ErrorMessage.InfoErrorMessage) {
        executor.publish(BuyTicketStore.Label.ShowPopup(e.toCommonPopupError()))
    }
}
