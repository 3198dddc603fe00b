/*
 * Suspend error callback: the info error message is turned into a common popup error via
 * toCommonPopupError(1) and published through the executor as a ShowPopup label for display.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class LoadPaymentTypesErrorPopup(
    private val executor: TransportCardReplenishExecutor
) : suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit {
    override suspend fun invoke(
        throwable: Throwable,
        error: ErrorMessage.InfoErrorMessage
    ) {
        val commonPopupError = error.toCommonPopupError(1)
        executor.publish(TransportCardReplenishStore.Label.ShowPopup(commonPopupError))
    }
}
