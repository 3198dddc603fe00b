/*
 * Suspend callback that takes a throwable together with an info error message and shows the
 * message as a popup, converting it with toCommonPopupError(1) and publishing a ShowPopup label.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class GetUnwrittenNfcPaymentErrorPopup(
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
