/*
 * Turns an info error message into a common popup tagged with ERROR_REQUEST_CODE and publishes it
 * through the executor as a ShowPopup label, leaving store state untouched.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError

internal class LoadTariffErrorPopup(
    private val executor: TransportCardReplenishExecutor
) {

    suspend operator fun invoke(
        error: Throwable,
        errorMessage: ErrorMessage.InfoErrorMessage
    ) {
        executor.publish(
            TransportCardReplenishStore.Label.ShowPopup(errorMessage.toCommonPopupError(ERROR_REQUEST_CODE))
        )
    }
}
