/*
 * Suspend error callback that converts the info error message with toCommonPopupError(1) and
 * publishes the resulting popup error as a ShowPopup label through the executor.
 * Turns an info error message into a common popup tagged with ERROR_REQUEST_CODE and publishes it
 * through the executor as a ShowPopup label, leaving store state untouched.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class LoadTariffErrorPopup(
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
