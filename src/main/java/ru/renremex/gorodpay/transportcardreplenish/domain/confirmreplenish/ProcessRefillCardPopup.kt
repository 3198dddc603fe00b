/*
 * Error callback for the refill flow: it converts the info error message with toCommonPopupError
 * and publishes the result as a ShowPopup label through the executor, with the same behaviour as
 * the invoice-check popup handler.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

/** Publishes the error as a popup label; the throwable itself is ignored. */
internal class ProcessRefillCardPopup(
    private val executor: ConfirmReplenishExecutor
) : suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {
    override suspend fun invoke(throwable: Throwable, error: ErrorMessage.InfoErrorMessage) {
        executor.publish(ConfirmReplenishStore.Label.ShowPopup(error.toCommonPopupError()))
    }
}
